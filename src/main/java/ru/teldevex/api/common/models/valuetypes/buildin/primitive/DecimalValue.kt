package ru.teldevex.api.common.models.valuetypes.buildin.primitive

import ru.teldevex.api.common.models.structures.buildin.DecimalStructure

/**
 * Buildin type for decimal values. Use this type if need more precision!
 */
object DecimalValue : NativePrimitiveValueType(typeName = "Decimal") {

    /**
     * Decimal values are implemented through DecimalStructure.
     */
    override val classForTypeImplementation: Class<DecimalStructure>
        get() = DecimalStructure::class.java

    /**
     * Also reached from resolve, since primitives resolve shallowly.
     */
    override fun shallowResolve(description: String?, comment: String?): DecimalStructure =
            DecimalStructure(description = description, comment = comment)
}
