/*
 * A singleton primitive type named "Long" that maps to LongStructure.
 */
package ru.teldevex.api.common.models.valuetypes.buildin.primitive

import ru.teldevex.api.common.models.structures.buildin.LongStructure

/**
 * Buildin type for longs.
 */
object LongValue : NativePrimitiveValueType(typeName = "Long") {

    override val classForTypeImplementation: Class<LongStructure>
        get() = LongStructure::class.java

    /**
     * Passes description and comment straight into a new LongStructure; nothing else is read.
     */
    override fun shallowResolve(description: String?, comment: String?): LongStructure =
            LongStructure(description = description, comment = comment)
}
