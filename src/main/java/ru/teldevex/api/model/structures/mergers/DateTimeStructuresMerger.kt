/*
 * Merges a child date-time structure with any mergeable parent into a new one that takes the
 * child's date format and the merged description.
 */
package ru.teldevex.api.model.structures.mergers

import ru.teldevex.api.model.structures.MergeableTypeStructure
import ru.teldevex.api.model.structures.buildin.DateTimeStructure

class DateTimeStructuresMerger(child: DateTimeStructure,
                               parent: MergeableTypeStructure)
    : SameTypeMerger<DateTimeStructure>(child, parent) {

    override fun constructMergedType() = DateTimeStructure(
            child.dateFormat,
            mergedDescription
    )

}
