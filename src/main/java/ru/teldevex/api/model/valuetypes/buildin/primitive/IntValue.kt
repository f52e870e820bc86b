/*
 * Built-in Int primitive, resolved without any resolver state.
 */
package ru.teldevex.api.model.valuetypes.buildin.primitive

import ru.teldevex.api.model.structures.buildin.IntStructure

internal object IntValue : NativePrimitiveValueType("Int") {

    override val classForTypeImplementation = IntStructure::class.java

    /**
     * The base resolve delegates here, returning a new IntStructure with the description.
     */
    override fun shallowResolve(description: String?) = IntStructure(description)
}
