/*
 * A singleton primitive type named "Bool" that maps to BoolStructure.
 */
package ru.teldevex.api.common.models.valuetypes.buildin.primitive

import ru.teldevex.api.common.models.structures.buildin.BoolStructure

/**
 * Buildin type for boolean (true, false) values.
 */
object BoolValue : NativePrimitiveValueType(typeName = "Bool") {

    override val classForTypeImplementation: Class<BoolStructure>
        get() = BoolStructure::class.java

    /**
     * Also reached through the inherited resolve, which delegates here and ignores the resolver.
     */
    override fun shallowResolve(description: String?, comment: String?): BoolStructure =
            BoolStructure(description = description, comment = comment)
}
