package ru.teldevex.api.common.models.structures

import ru.teldevex.api.resolver.models.raw.RawJsonFieldStructure
import ru.teldevex.api.resolver.utils.TypeStructureMerger

/**
 * Structure which can be merged.
 */
interface MergeableTypeStructure : NamedTypeStructure {

    /**
     * @return merger for merge with raw field structure.
     */
    fun mergerForRawJsonFieldStructure(rawJsonFieldStructure: RawJsonFieldStructure): TypeStructureMerger?

    /**
     * @return merger for merge with parent structure.
     */
    fun mergerForParent(parent: MergeableTypeStructure): TypeStructureMerger?

}
