/*
 * Models a resolved enum tagged by ValuesTypes as String or Int. allowedValues defaults to the raw
 * value of each entry, and the structure type is an EnumValue named after the enum.
 */
package ru.teldevex.api.common.models

import ru.teldevex.api.common.models.valuetypes.structure.EnumValue
import ru.teldevex.api.resolver.models.raw.RawJsonFieldStructure
import ru.teldevex.api.resolver.models.raw.mergers.RawJsonFieldStructureEnumMerger
import ru.teldevex.api.resolver.utils.TypeStructureMerger

class JsonEnum<T : Any>(
        name: String,
        description: String?,
        comment: String?,
        val valuesTypes: ValuesTypes,
        val values: List<JsonEnumValue<T>>,
        val allowedValues: List<T> = values.map { it.value },
        val packageName: String? = null
) : JsonStructure(
        name = name,
        type = EnumValue(name),
        description = description,
        comment = comment
) {

    // Each call returns a new enum merger for the raw field structure and this enum.
    override fun mergerForRawJsonFieldStructure(rawJsonFieldStructure: RawJsonFieldStructure): TypeStructureMerger? =
            RawJsonFieldStructureEnumMerger(rawJsonFieldStructure, this)

    // typeName is the display name of the value type.
    enum class ValuesTypes(val typeName: String) {

        STRING("String"),
        INT("Int")

    }
}
