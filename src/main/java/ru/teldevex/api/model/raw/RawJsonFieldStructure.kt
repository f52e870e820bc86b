/*
 * A raw structure with an optional parent, optional fields and optional allowed values.
 */
package ru.teldevex.api.model.raw

import ru.teldevex.api.model.structures.MergeableTypeStructure
import ru.teldevex.api.util.TypeStructureMerger

class RawJsonFieldStructure(
    name: String,
    description: String?,
    val parent: String?,
    val fields: List<RawJsonField>?,
    val allowedValues: List<Any>?,
) : RawJsonStructure(name, description) {

    /**
     * Double dispatch: the parent is called back with this concrete type, so the pair of types
     * decides which merger is used.
     */
    override fun mergerForParent(parent: MergeableTypeStructure): TypeStructureMerger? =
        parent.mergerForRawJsonFieldStructure(this)
}
