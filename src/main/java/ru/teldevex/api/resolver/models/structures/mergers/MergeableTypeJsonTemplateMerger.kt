package ru.teldevex.api.resolver.models.structures.mergers

import ru.teldevex.api.common.models.JsonTemplateTypeStructure
import ru.teldevex.api.common.models.structures.MergeableTypeStructure
import ru.teldevex.api.resolver.utils.TypeStructureMerger

internal class MergeableTypeJsonTemplateMerger(child: MergeableTypeStructure, parent: JsonTemplateTypeStructure) :
        TypeStructureMerger(child, parent) {

    /**
     * Result is a template type regardless of the child's own kind; only name, description and
     * comment survive.
     */
    override fun constructMergedType() = JsonTemplateTypeStructure(getMergedName(), getMergedDescription(), getMergedComment())

}
