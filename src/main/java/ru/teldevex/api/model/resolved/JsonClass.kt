/*
 * Describes a resolved JSON object type, named after its ClassValue. It keeps its own fields, the
 * fields taken from superclasses, the combined ordered list, and whether it has subclasses.
 */
package ru.teldevex.api.model.resolved

import ru.teldevex.api.model.raw.RawJsonFieldStructure
import ru.teldevex.api.model.raw.mergers.RawJsonFieldStructureClassMerger
import ru.teldevex.api.model.valuetypes.structure.ClassValue
import ru.teldevex.api.util.TypeStructureMerger

class JsonClass(
    override val type: ClassValue,
    val parent: JsonClass? = null,
    description: String? = null,
    val fields: List<JsonField>,
    val superclassesFields: List<JsonField>,
    val allFieldsOrdered: List<JsonField>,
    val hasChilds: Boolean
) : JsonStructure(type.typeName, type, description) {

    /**
     * Unlike the base JsonStructure, which returns null, this always supplies a class merger
     * pairing the raw field structure with this class.
     */
    override fun mergerForRawJsonFieldStructure(rawJsonFieldStructure: RawJsonFieldStructure): TypeStructureMerger? =
        RawJsonFieldStructureClassMerger(rawJsonFieldStructure, this)
}
