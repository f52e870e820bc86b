/*
 * Built-in Decimal primitive, resolved without any resolver state.
 */
package ru.teldevex.api.model.valuetypes.buildin.primitive

import ru.teldevex.api.model.structures.buildin.DecimalStructure

internal object DecimalValue : NativePrimitiveValueType("Decimal") {

    override val classForTypeImplementation = DecimalStructure::class.java

    /**
     * The base resolve delegates here, so each resolution returns a new DecimalStructure with the
     * description.
     */
    override fun shallowResolve(description: String?) = DecimalStructure(description)
}
