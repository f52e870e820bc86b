/*
 * Merges a raw field structure with any MergeableTypeStructure parent into a plain
 * RawJsonStructure.
 */
package ru.teldevex.api.resolver.models.raw.mergers

import ru.teldevex.api.common.models.structures.MergeableTypeStructure
import ru.teldevex.api.resolver.models.raw.RawJsonFieldStructure
import ru.teldevex.api.resolver.models.raw.RawJsonStructure
import ru.teldevex.api.resolver.utils.TypeStructureMerger

internal class RawJsonFieldStructureTypeStructureMerger(
    child: RawJsonFieldStructure,
    parent: MergeableTypeStructure,
) : TypeStructureMerger(child, parent) {

    override fun constructMergedType(): RawJsonStructure {
        // Only the name, description and comment are passed to the constructor; no fields or enum
        // values are taken from either side.
        return RawJsonStructure(
            name = getMergedName(),
            description = getMergedDescription(),
            comment = getMergedComment()
        )
    }
}
