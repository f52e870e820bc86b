/*
 * Built-in Bool primitive, resolved without any resolver state.
 */
package ru.teldevex.api.model.valuetypes.buildin.primitive

import ru.teldevex.api.model.structures.buildin.BoolStructure

internal object BoolValue : NativePrimitiveValueType("Bool") {

    override val classForTypeImplementation = BoolStructure::class.java

    /**
     * The base resolve delegates here, so each resolution returns a new BoolStructure holding the
     * description.
     */
    override fun shallowResolve(description: String?) = BoolStructure(description)
}
