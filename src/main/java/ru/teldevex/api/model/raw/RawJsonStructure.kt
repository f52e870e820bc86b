/*
 * Describes a merge-capable JSON structure that has only a name and an optional description:
 * merging a raw field structure into it yields a name-and-description merger, while merging it
 * into a parent yields no merger.
 */
package ru.teldevex.api.model.raw

import ru.teldevex.api.model.raw.mergers.RawJsonFieldStructureTypeStructureMerger
import ru.teldevex.api.model.structures.MergeableTypeStructure
import ru.teldevex.api.util.TypeStructureMerger

open class RawJsonStructure(
    override val name: String,
    override val description: String?
) : MergeableTypeStructure {

    override fun mergerForRawJsonFieldStructure(
        rawJsonFieldStructure: RawJsonFieldStructure
    ): TypeStructureMerger? =
        RawJsonFieldStructureTypeStructureMerger(rawJsonFieldStructure, this)

    override fun mergerForParent(
        parent: MergeableTypeStructure
    ): TypeStructureMerger? = null
}
