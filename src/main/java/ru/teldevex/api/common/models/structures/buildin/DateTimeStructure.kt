/*
 * Describes a date-time value that carries its dateFormat string, and allows merging only with
 * another DateTimeStructure as parent. Raw field merging is inherited unchanged from
 * JsonNativeStructure.
 */
package ru.teldevex.api.common.models.structures.buildin

import ru.teldevex.api.common.models.structures.MergeableTypeStructure
import ru.teldevex.api.common.models.structures.UnableToMergeException
import ru.teldevex.api.common.models.valuetypes.buildin.primitive.DateTimeValue
import ru.teldevex.api.resolver.models.structures.mergers.DateTimeStructuresMerger
import ru.teldevex.api.resolver.utils.TypeStructureMerger

/**
 * Value structure which represents instant.
 */
class DateTimeStructure(
    val dateFormat: String,
    description: String? = null,
    comment: String? = null
) : JsonNativeStructure(DateTimeValue, description, comment) {

    override fun mergerForParent(parent: MergeableTypeStructure): TypeStructureMerger {
        if (parent is DateTimeStructure) {
            return DateTimeStructuresMerger(this, parent)
        }
        // The native base accepts any parent, but here any parent that is not a DateTimeStructure
        // raises UnableToMergeException, so callers must handle that failure.
        throw UnableToMergeException(this, parent)
    }
}
