package ru.teldevex.api.common.models.structures.buildin

import ru.teldevex.api.common.models.JsonStructure
import ru.teldevex.api.common.models.structures.MergeableTypeStructure
import ru.teldevex.api.common.models.valuetypes.buildin.collection.MapValue
import ru.teldevex.api.resolver.models.structures.mergers.MapStructuresMerger
import ru.teldevex.api.resolver.utils.TypeStructureMerger

/**
 * Value with correspondence of [keysStructure] and [valuesStructure].
 * @param keysStructure, key elements are here
 * @param valuesStructure, value elements are here
 */
class MapStructure(
    val keysStructure: JsonStructure,
    val valuesStructure: JsonStructure,
    description: String?,
    comment: String?
) : JsonNativeStructure(MapValue(keysStructure.type, valuesStructure.type), description, comment) {

    /**
     * No check on the parent kind here; the merger receives any parent, including non-map
     * structures.
     */
    override fun mergerForParent(parent: MergeableTypeStructure): TypeStructureMerger {
        return MapStructuresMerger(this, parent)
    }
}
