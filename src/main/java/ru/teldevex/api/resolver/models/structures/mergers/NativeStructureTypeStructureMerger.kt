package ru.teldevex.api.resolver.models.structures.mergers

import ru.teldevex.api.common.models.structures.MergeableTypeStructure
import ru.teldevex.api.common.models.structures.buildin.JsonNativeStructure
import ru.teldevex.api.resolver.models.raw.RawJsonStructure
import ru.teldevex.api.resolver.utils.TypeStructureMerger

/**
 * Produces a RawJsonStructure rather than a JsonNativeStructure, so the merged result carries only
 * name, description and comment.
 */
internal class NativeStructureTypeStructureMerger(override val child: JsonNativeStructure, parent: MergeableTypeStructure) :
        TypeStructureMerger(child, parent) {

    override fun constructMergedType() = RawJsonStructure(getMergedName(), getMergedDescription(), getMergedComment())

}
