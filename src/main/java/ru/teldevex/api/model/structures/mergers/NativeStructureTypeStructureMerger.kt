/*
 * Merges a native JSON child with any mergeable parent into a raw JSON structure built from the
 * merged name and description. The child is redeclared so it is typed as JsonNativeStructure here.
 */
package ru.teldevex.api.model.structures.mergers

import ru.teldevex.api.model.raw.RawJsonStructure
import ru.teldevex.api.model.structures.MergeableTypeStructure
import ru.teldevex.api.model.structures.buildin.JsonNativeStructure
import ru.teldevex.api.util.TypeStructureMerger

class NativeStructureTypeStructureMerger(override val child: JsonNativeStructure,
                                         parent: MergeableTypeStructure)
    : TypeStructureMerger(child, parent) {

    override fun constructMergedType() = RawJsonStructure(mergedName, mergedDescription)

}
