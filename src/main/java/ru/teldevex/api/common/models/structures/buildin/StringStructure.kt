/*
 * Describes a string with an optional length, and picks its parent merger according to the
 * parent's kind.
 */
package ru.teldevex.api.common.models.structures.buildin

import ru.teldevex.api.common.models.structures.MergeableTypeStructure
import ru.teldevex.api.common.models.valuetypes.buildin.primitive.StringValue
import ru.teldevex.api.resolver.models.structures.mergers.StringStructuresMerger
import ru.teldevex.api.resolver.utils.TypeStructureMerger

/**
 * Structure for strings.
 * @param length - string length.
 */
class StringStructure(
    val length: Int? = null,
    description: String? = null,
    comment: String? = null
) : JsonNativeStructure(StringValue, description, comment) {

    override fun mergerForParent(parent: MergeableTypeStructure): TypeStructureMerger {
        // A StringStructure parent gets StringStructuresMerger. Any other parent falls back to
        // JsonNativeStructure's generic merger instead of raising an exception.
        return if (parent is StringStructure) StringStructuresMerger(this, parent) else super.mergerForParent(parent)
    }
}
