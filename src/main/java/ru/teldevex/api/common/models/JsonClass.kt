/*
 * Models a resolved class type with its own fields, inherited superclass fields, a combined
 * ordered field list and a flag for having subclasses. Both its name and its type come from the
 * ClassValue's typeName.
 */
package ru.teldevex.api.common.models

import ru.teldevex.api.common.models.valuetypes.structure.ClassValue
import ru.teldevex.api.resolver.models.raw.RawJsonFieldStructure
import ru.teldevex.api.resolver.models.raw.mergers.RawJsonFieldStructureClassMerger
import ru.teldevex.api.resolver.utils.TypeStructureMerger

class JsonClass(
        override val type: ClassValue,
        val parent: JsonClass? = null,
        description: String?,
        comment: String?,
        val fields: List<JsonField>,
        val superclassesFields: List<JsonField>,
        val allFieldsOrdered: List<JsonField>,
        val hasChilds: Boolean,
        val packageName: String? = null
) : JsonStructure(
        name = type.typeName,
        type = type,
        description = description,
        comment = comment
) {

    /**
     * Each call returns a new class merger that pairs the raw field structure with this class.
     */
    override fun mergerForRawJsonFieldStructure(rawJsonFieldStructure: RawJsonFieldStructure): TypeStructureMerger? =
            RawJsonFieldStructureClassMerger(rawJsonFieldStructure, this)
}
