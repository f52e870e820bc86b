/*
 * Merges a child map structure with any mergeable parent, taking the key and value structures from
 * the child and the description from the base merger.
 */
package ru.teldevex.api.model.structures.mergers

import ru.teldevex.api.model.structures.MergeableTypeStructure
import ru.teldevex.api.model.structures.buildin.MapStructure

class MapStructuresMerger(child: MapStructure,
                          parent: MergeableTypeStructure)
    : SameTypeMerger<MapStructure>(child, parent) {

    override fun constructMergedType() = MapStructure(
            child.keysStructure,
            child.valuesStructure,
            mergedDescription
    )

}
