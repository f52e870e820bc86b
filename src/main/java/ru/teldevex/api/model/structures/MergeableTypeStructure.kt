/*
 * Contract for named structures that hand out a merger, possibly null, to combine them with a
 * parent structure or with a raw JSON field.
 */
package ru.teldevex.api.model.structures

import ru.teldevex.api.model.raw.RawJsonFieldStructure
import ru.teldevex.api.util.TypeStructureMerger

interface MergeableTypeStructure : NamedTypeStructure {

    fun mergerForParent(parent: MergeableTypeStructure): TypeStructureMerger?

    fun mergerForRawJsonFieldStructure(rawJsonFieldStructure: RawJsonFieldStructure): TypeStructureMerger?

}
