/*
 * Describes a resolved enum whose entries hold either string or int values. Its value type is
 * always an EnumValue built from the enum name, so no lookup by name happens.
 */
package ru.teldevex.api.model.resolved

import ru.teldevex.api.model.raw.RawJsonFieldStructure
import ru.teldevex.api.model.raw.mergers.RawJsonFieldStructureEnumMerger
import ru.teldevex.api.model.valuetypes.structure.EnumValue
import ru.teldevex.api.util.TypeStructureMerger

/**
 * allowedValues defaults to each entry's raw value, so entries with values 1 and 2 give [1, 2].
 */
class JsonEnum<T : Any>(
    name: String,
    description: String?,
    val valuesTypes: ValuesTypes,
    val values: List<JsonEnumValue<T>>,
    val allowedValues: List<T> = values.map { it.value }
) : JsonStructure(name, EnumValue(name), description) {

    // Always supplies an enum-specific merger for raw field structures, where the base class
    // offers none.
    override fun mergerForRawJsonFieldStructure(rawJsonFieldStructure: RawJsonFieldStructure): TypeStructureMerger? =
        RawJsonFieldStructureEnumMerger(rawJsonFieldStructure, this)

    enum class ValuesTypes(val typeName: String) {
        STRING("String"),
        INT("Int")
    }
}
