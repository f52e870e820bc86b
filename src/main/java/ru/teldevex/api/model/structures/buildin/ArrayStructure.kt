/*
 * Describes a JSON array whose items follow another structure; its ArrayValue type is built from
 * the items structure's type.
 */
package ru.teldevex.api.model.structures.buildin

import ru.teldevex.api.model.resolved.JsonStructure
import ru.teldevex.api.model.structures.MergeableTypeStructure
import ru.teldevex.api.model.structures.mergers.ArrayStructuresMerger
import ru.teldevex.api.model.valuetypes.buildin.collection.ArrayValue

class ArrayStructure(
        public val itemsStructure: JsonStructure,
        description: String? = null
) : JsonNativeStructure(ArrayValue(prototype = itemsStructure.type), description) {

    /**
     * Takes any parent without a type check and leaves the compatibility decision to
     * ArrayStructuresMerger, unlike the date-time and string structures, which throw on a
     * mismatched parent.
     */
    override fun mergerForParent(parent: MergeableTypeStructure): ArrayStructuresMerger {
        return ArrayStructuresMerger(
                childStructure = this,
                parentStructure = parent
        )
    }

}
