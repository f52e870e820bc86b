/*
 * A singleton primitive type named "String" that maps to StringStructure.
 */
package ru.teldevex.api.common.models.valuetypes.buildin.primitive

import ru.teldevex.api.common.models.structures.buildin.StringStructure

/**
 * Buildin type for strings.
 */
object StringValue : NativePrimitiveValueType(typeName = "String") {

    override val classForTypeImplementation: Class<StringStructure>
        get() = StringStructure::class.java

    /**
     * The leading null fills the first StringStructure parameter; description and comment follow
     * in order.
     */
    override fun shallowResolve(description: String?, comment: String?): StringStructure =
            StringStructure(null, description, comment)
}
