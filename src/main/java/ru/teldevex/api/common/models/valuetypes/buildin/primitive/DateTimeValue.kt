/*
 * A singleton primitive type named "DateTime" whose shallow resolution is refused.
 */
package ru.teldevex.api.common.models.valuetypes.buildin.primitive

import ru.teldevex.api.common.models.structures.buildin.DateTimeStructure

/**
 * Buildin type for date+time values.
 */
object DateTimeValue : NativePrimitiveValueType(typeName = "DateTime") {

    override val classForTypeImplementation: Class<DateTimeStructure>
        get() = DateTimeStructure::class.java

    /**
     * ArrayValue and MapValue shallow-resolve their items through this, so a DateTime item makes
     * them throw IllegalArgumentException.
     */
    override fun shallowResolve(description: String?, comment: String?): Nothing =
            throw IllegalArgumentException("DateTime can't be used in Map or Array!")
}
