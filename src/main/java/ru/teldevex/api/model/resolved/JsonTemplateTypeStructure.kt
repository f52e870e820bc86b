/*
 * Represents a template type whose value type is resolved from its name. It merges only with
 * another template structure or with a raw field structure.
 */
package ru.teldevex.api.model.resolved

import ru.teldevex.api.model.raw.RawJsonFieldStructure
import ru.teldevex.api.model.structures.MergeableTypeStructure
import ru.teldevex.api.model.structures.UnableToMergeException
import ru.teldevex.api.model.structures.mergers.MergeableTypeJsonTemplateMerger
import ru.teldevex.api.util.TypeStructureMerger
import ru.teldevex.api.util.getValueType

class JsonTemplateTypeStructure(
    name: String,
    description: String?
) : JsonStructure(
    name,
    getValueType(name),
    description = description
) {
    /**
     * A parent that is not also a template structure makes this throw UnableToMergeException,
     * instead of returning null as the base class does.
     */
    override fun mergerForParent(parent: MergeableTypeStructure) =
        if (parent is JsonTemplateTypeStructure) {
            MergeableTypeJsonTemplateMerger(this, parent)
        } else {
            throw UnableToMergeException(this, parent)
        }

    /**
     * A raw field structure is always accepted, using the same template merger with the raw
     * structure passed first.
     */
    override fun mergerForRawJsonFieldStructure(rawJsonFieldStructure: RawJsonFieldStructure): TypeStructureMerger? =
        MergeableTypeJsonTemplateMerger(rawJsonFieldStructure, this)

}
