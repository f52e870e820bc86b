/*
 * Built-in Double primitive, resolved without any resolver state.
 */
package ru.teldevex.api.model.valuetypes.buildin.primitive

import ru.teldevex.api.model.structures.buildin.DoubleStructure

internal object DoubleValue : NativePrimitiveValueType("Double") {

    override val classForTypeImplementation = DoubleStructure::class.java

    /**
     * The base resolve delegates here, so each resolution returns a new DoubleStructure with the
     * description.
     */
    override fun shallowResolve(description: String?) = DoubleStructure(description)
}
