/*
 * A singleton primitive type named "Double" that maps to DoubleStructure.
 */
package ru.teldevex.api.common.models.valuetypes.buildin.primitive

import ru.teldevex.api.common.models.structures.buildin.DoubleStructure

/**
 * Buildin type for double values, for floating point values.
 */
object DoubleValue : NativePrimitiveValueType(typeName = "Double") {

    override val classForTypeImplementation: Class<DoubleStructure>
        get() = DoubleStructure::class.java

    /**
     * Returns a new DoubleStructure on each call; the inherited resolve also ends here and ignores
     * the resolver and requestedType.
     */
    override fun shallowResolve(description: String?, comment: String?): DoubleStructure =
            DoubleStructure(description = description, comment = comment)
}
