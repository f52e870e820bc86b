package ru.teldevex.api.resolver.models.structures.mergers

import ru.teldevex.api.common.models.structures.MergeableTypeStructure
import ru.teldevex.api.common.models.structures.buildin.DateTimeStructure

internal class DateTimeStructuresMerger(child: DateTimeStructure, parent: MergeableTypeStructure) :
        SameTypeMerger<DateTimeStructure>(child, parent) {

    /**
     * Date format is always taken from the child; the parent contributes only merged description
     * and comment.
     */
    override fun constructMergedType() = DateTimeStructure(child.dateFormat, getMergedDescription(), getMergedComment())

}
