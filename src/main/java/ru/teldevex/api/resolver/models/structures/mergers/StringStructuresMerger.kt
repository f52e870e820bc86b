package ru.teldevex.api.resolver.models.structures.mergers

import ru.teldevex.api.common.models.structures.buildin.StringStructure

internal class StringStructuresMerger(child: StringStructure, parent: StringStructure) :
        EqualTypesMerger<StringStructure>(child, parent) {

    /**
     * Child length wins; parent length is used only when the child leaves it null.
     */
    override fun constructMergedType() =
            StringStructure(child.length ?: parent.length, getMergedDescription(), getMergedComment())

}
