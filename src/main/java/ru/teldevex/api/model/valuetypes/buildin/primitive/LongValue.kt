/*
 * Built-in Long primitive, resolved without any resolver state.
 */
package ru.teldevex.api.model.valuetypes.buildin.primitive

import ru.teldevex.api.model.structures.buildin.LongStructure

internal object LongValue : NativePrimitiveValueType("Long") {

    override val classForTypeImplementation = LongStructure::class.java

    /**
     * The base resolve delegates here, so each resolution returns a new LongStructure with the
     * description.
     */
    override fun shallowResolve(description: String?) = LongStructure(description)
}
