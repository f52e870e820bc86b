/*
 * Merges a raw field structure into a resolved JSON class and builds a raw class that keeps the
 * child's parent link.
 */
package ru.teldevex.api.model.raw.mergers

import ru.teldevex.api.model.raw.RawJsonClass
import ru.teldevex.api.model.raw.RawJsonFieldStructure
import ru.teldevex.api.model.resolved.JsonClass
import ru.teldevex.api.model.resolved.JsonField
import ru.teldevex.api.util.TypeStructureMerger

class RawJsonFieldStructureClassMerger(
    override val child: RawJsonFieldStructure,
    override val parent: JsonClass
) : TypeStructureMerger(child, parent) {

    override fun constructMergedType(): RawJsonClass = RawJsonClass(
        name = getMergedName(),
        description = getMergedDescription(),
        parent = child.parent,
        fields = child.fields?.mergeWith(parent.fields) ?: parent.fields.map(JsonField::raw)
    )
}
