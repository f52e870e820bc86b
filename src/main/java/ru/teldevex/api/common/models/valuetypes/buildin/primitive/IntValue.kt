/*
 * A singleton primitive type named "Int" that maps to IntStructure.
 */
package ru.teldevex.api.common.models.valuetypes.buildin.primitive

import ru.teldevex.api.common.models.structures.buildin.IntStructure

/**
 * Buildin type for ints.
 */
object IntValue : NativePrimitiveValueType(typeName = "Int") {

    override val classForTypeImplementation: Class<IntStructure>
        get() = IntStructure::class.java

    /**
     * Returns a new IntStructure on each call; it is reached both from collection items and
     * through the inherited resolve.
     */
    override fun shallowResolve(description: String?, comment: String?): IntStructure =
            IntStructure(description = description, comment = comment)
}
