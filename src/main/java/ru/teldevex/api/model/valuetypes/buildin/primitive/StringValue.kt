/*
 * Built-in String primitive, resolved without any resolver state.
 */
package ru.teldevex.api.model.valuetypes.buildin.primitive

import ru.teldevex.api.model.structures.buildin.StringStructure

internal object StringValue : NativePrimitiveValueType("String") {

    override val classForTypeImplementation = StringStructure::class.java

    /**
     * The first StringStructure argument is always null; only the description comes from the
     * caller.
     */
    override fun shallowResolve(description: String?) = StringStructure(null, description)
}
