/*
 * Models a structure whose value type is derived from its name and that merges only with other
 * templates or with raw field structures. Both merge paths build a
 * MergeableTypeJsonTemplateMerger, differing only in which argument position this structure takes.
 */
package ru.teldevex.api.common.models

import ru.teldevex.api.common.models.structures.MergeableTypeStructure
import ru.teldevex.api.common.models.structures.UnableToMergeException
import ru.teldevex.api.resolver.models.raw.RawJsonFieldStructure
import ru.teldevex.api.resolver.models.structures.mergers.MergeableTypeJsonTemplateMerger
import ru.teldevex.api.resolver.utils.TypeStructureMerger
import ru.teldevex.api.resolver.utils.getValueType

/**
 * Structure which can be extended by another template. Link to parrent template is written in [name].
 */
class JsonTemplateTypeStructure(
    name: String,
    description: String?,
    comment: String?
) : JsonStructure(name, name.getValueType(), description, comment) {

    override fun mergerForParent(parent: MergeableTypeStructure): TypeStructureMerger {
        if (parent is JsonTemplateTypeStructure) {
            return MergeableTypeJsonTemplateMerger(this, parent)
        }
        // Any other parent kind, native structures included, is rejected with
        // UnableToMergeException.
        throw UnableToMergeException(this, parent)
    }

    override fun mergerForRawJsonFieldStructure(rawJsonFieldStructure: RawJsonFieldStructure): TypeStructureMerger? {
        // This structure is the second argument here, whereas in the parent case it is the first.
        return MergeableTypeJsonTemplateMerger(rawJsonFieldStructure, this)
    }
}
