package ru.teldevex.api.resolver.models.structures.mergers

import ru.teldevex.api.common.models.structures.MergeableTypeStructure
import ru.teldevex.api.common.models.structures.buildin.MapStructure

internal class MapStructuresMerger(child: MapStructure, parent: MergeableTypeStructure) :
        SameTypeMerger<MapStructure>(child, parent) {

    /**
     * Key and value structures are always taken from the child; only description and comment come
     * from merging.
     */
    override fun constructMergedType() = MapStructure(child.keysStructure, child.valuesStructure, getMergedDescription(), getMergedComment())

}
