/*
 * Merges a raw field structure with a resolved JsonClass parent into a RawJsonClass, taking its
 * name, description and comment from the base merger.
 */
package ru.teldevex.api.resolver.models.raw.mergers

import ru.teldevex.api.common.models.JsonClass
import ru.teldevex.api.common.models.JsonField
import ru.teldevex.api.resolver.models.raw.RawJsonClass
import ru.teldevex.api.resolver.models.raw.RawJsonFieldStructure
import ru.teldevex.api.resolver.utils.TypeStructureMerger

internal class RawJsonFieldStructureClassMerger(
    override val child: RawJsonFieldStructure,
    override val parent: JsonClass,
) : TypeStructureMerger(child, parent) {

    override fun constructMergedType(): RawJsonClass {
        // The result keeps the child's parent link. If the child has null fields, every parent
        // field is copied as a raw field; otherwise mergeWith combines the two lists.
        return RawJsonClass(
            name = getMergedName(),
            description = getMergedDescription(),
            comment = getMergedComment(),
            parent = child.parent,
            fields = child.fields?.mergeWith(parent.fields) ?: parent.fields.map(JsonField::getRaw)
        )
    }
}
