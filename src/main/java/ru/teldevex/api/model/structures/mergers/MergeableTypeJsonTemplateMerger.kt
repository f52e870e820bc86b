/*
 * Merges a mergeable child with a JSON template parent into a new template structure. The result
 * is built from only the base merger's merged name and merged description.
 */
package ru.teldevex.api.model.structures.mergers

import ru.teldevex.api.model.resolved.JsonTemplateTypeStructure
import ru.teldevex.api.model.structures.MergeableTypeStructure
import ru.teldevex.api.util.TypeStructureMerger

class MergeableTypeJsonTemplateMerger(child: MergeableTypeStructure,
                                      parent: JsonTemplateTypeStructure)
    : TypeStructureMerger(child, parent) {

    override fun constructMergedType(): JsonTemplateTypeStructure = JsonTemplateTypeStructure(
            mergedName,
            mergedDescription
    )

}
