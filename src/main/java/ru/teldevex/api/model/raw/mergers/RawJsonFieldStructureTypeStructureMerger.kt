/*
 * RawJsonStructure uses this merger when a raw field structure merges into it; the result is a
 * plain raw structure that keeps only the merged name and description.
 */
package ru.teldevex.api.model.raw.mergers

import ru.teldevex.api.model.raw.RawJsonFieldStructure
import ru.teldevex.api.model.raw.RawJsonStructure
import ru.teldevex.api.model.structures.MergeableTypeStructure
import ru.teldevex.api.util.TypeStructureMerger

class RawJsonFieldStructureTypeStructureMerger(
    child: RawJsonFieldStructure,
    parent: MergeableTypeStructure
) : TypeStructureMerger(child, parent) {

    override fun constructMergedType(): RawJsonStructure = RawJsonStructure(
        name = getMergedName(),
        description = getMergedDescription()
    )
}
