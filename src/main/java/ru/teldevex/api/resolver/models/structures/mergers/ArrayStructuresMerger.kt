package ru.teldevex.api.resolver.models.structures.mergers

import ru.teldevex.api.common.models.structures.MergeableTypeStructure
import ru.teldevex.api.common.models.structures.buildin.ArrayStructure

internal class ArrayStructuresMerger(child: ArrayStructure, parent: MergeableTypeStructure) :
        SameTypeMerger<ArrayStructure>(child, parent) {

    /**
     * Item structure always comes from the child; only description and comment are merged with the
     * parent.
     */
    override fun constructMergedType() = ArrayStructure(child.itemsStructure, getMergedDescription(), getMergedComment())

}
