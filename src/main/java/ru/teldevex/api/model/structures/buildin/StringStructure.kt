/*
 * Native string structure with an optional length, merged only with other string structures.
 */
package ru.teldevex.api.model.structures.buildin

import ru.teldevex.api.model.structures.MergeableTypeStructure
import ru.teldevex.api.model.structures.UnableToMergeException
import ru.teldevex.api.model.structures.mergers.StringStructuresMerger
import ru.teldevex.api.model.valuetypes.buildin.primitive.StringValue

class StringStructure(
        public val length: Int? = null,
        description: String? = null
) : JsonNativeStructure(StringValue, description) {

    override fun mergerForParent(parent: MergeableTypeStructure): StringStructuresMerger {
        // A non-string parent throws UnableToMergeException rather than producing a merger. The
        // interface's nullable result is therefore never used here, and callers must catch the
        // exception.
        return if (parent is StringStructure) {
            StringStructuresMerger(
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
