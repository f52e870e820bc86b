/*
 * Native date-time structure that carries a date format string alongside the DateTimeValue type.
 */
package ru.teldevex.api.model.structures.buildin

import ru.teldevex.api.model.structures.MergeableTypeStructure
import ru.teldevex.api.model.structures.UnableToMergeException
import ru.teldevex.api.model.structures.mergers.DateTimeStructuresMerger
import ru.teldevex.api.model.valuetypes.buildin.primitive.DateTimeValue

class DateTimeStructure(
        public val dateFormat: String,
        description: String? = null
) : JsonNativeStructure(DateTimeValue, description) {

    override fun mergerForParent(parent: MergeableTypeStructure): DateTimeStructuresMerger {
        // Only another DateTimeStructure can be the parent. Any other parent, even a different
        // native structure, throws UnableToMergeException instead of returning null, so callers
        // must handle the exception.
        return if (parent is DateTimeStructure) {
            DateTimeStructuresMerger(
                    childStructure = this,
                    parentStructure = parent
            )
        } else {
            throw UnableToMergeException(
                    childStructure = this,
                    parentStructure = parent
            )
        }
    }

}
