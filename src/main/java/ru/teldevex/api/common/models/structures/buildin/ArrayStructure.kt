/*
 * Describes an array whose native value type wraps the item structure's type, so the item
 * structure must exist before the array is built. Raw field merging is inherited unchanged from
 * JsonNativeStructure.
 */
package ru.teldevex.api.common.models.structures.buildin

import ru.teldevex.api.common.models.JsonStructure
import ru.teldevex.api.common.models.structures.MergeableTypeStructure
import ru.teldevex.api.common.models.valuetypes.buildin.collection.ArrayValue
import ru.teldevex.api.resolver.models.structures.mergers.ArrayStructuresMerger
import ru.teldevex.api.resolver.utils.TypeStructureMerger

/**
 * Value structure which represents array.
 */
class ArrayStructure(
    val itemsStructure: JsonStructure,
    description: String? = null,
    comment: String? = null,
) : JsonNativeStructure(ArrayValue(itemsStructure.type), description, comment) {

    /**
     * Overrides the native base so that every parent, whatever its kind, goes to
     * ArrayStructuresMerger instead of the generic native merger.
     */
    override fun mergerForParent(parent: MergeableTypeStructure): TypeStructureMerger {
        return ArrayStructuresMerger(this, parent)
    }
}
