/*
 * Builds the merged array structure for a child array and any mergeable parent, keeping the
 * child's item structure and the merged description.
 */
package ru.teldevex.api.model.structures.mergers

import ru.teldevex.api.model.structures.MergeableTypeStructure
import ru.teldevex.api.model.structures.buildin.ArrayStructure

class ArrayStructuresMerger(child: ArrayStructure,
                            parent: MergeableTypeStructure)
    : SameTypeMerger<ArrayStructure>(child, parent) {

    override fun constructMergedType() = ArrayStructure(
            child.itemsStructure,
            mergedDescription
    )

}
