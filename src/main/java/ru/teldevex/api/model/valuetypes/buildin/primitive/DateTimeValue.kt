/*
 * Built-in DateTime primitive, which never produces a structure on its own.
 */
package ru.teldevex.api.model.valuetypes.buildin.primitive

import ru.teldevex.api.model.structures.buildin.DateTimeStructure

internal object DateTimeValue : NativePrimitiveValueType("DateTime") {

    override val classForTypeImplementation = DateTimeStructure::class.java

    /**
     * Returns Nothing: every call, including through the base resolve, throws
     * IllegalArgumentException.
     */
    override fun shallowResolve(description: String?): Nothing = throw IllegalArgumentException("DateTime can't be used in Map or Array!")

}
