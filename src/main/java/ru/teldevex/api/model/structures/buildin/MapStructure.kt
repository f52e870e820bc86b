/*
 * Describes a JSON map by one structure for its keys and one for its values; its MapValue type is
 * built from both of their types.
 */
package ru.teldevex.api.model.structures.buildin

import ru.teldevex.api.model.resolved.JsonStructure
import ru.teldevex.api.model.structures.MergeableTypeStructure
import ru.teldevex.api.model.structures.mergers.MapStructuresMerger
import ru.teldevex.api.model.valuetypes.buildin.collection.MapValue

class MapStructure(
        public val keysStructure: JsonStructure,
        public val valuesStructure: JsonStructure,
        description: String? = null
) : JsonNativeStructure(
        type = MapValue(keysType = keysStructure.type, valuesType = valuesStructure.type),
        description = description
) {

    /**
     * Takes any parent without a check and leaves compatibility to MapStructuresMerger, always
     * returning a merger rather than throwing.
     */
    override fun mergerForParent(parent: MergeableTypeStructure): MapStructuresMerger {
        return MapStructuresMerger(
                childStructure = this,
                parentStructure = parent
        )
    }

}
