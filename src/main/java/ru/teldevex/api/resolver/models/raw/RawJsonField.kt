package ru.teldevex.api.resolver.models.raw

import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import ru.teldevex.api.common.models.JsonField
import ru.teldevex.api.common.models.structures.MergeableTypeStructure
import ru.teldevex.api.common.models.structures.UnableToMergeException
import ru.teldevex.api.resolver.deserializers.JsonStructureDeserializer

/**
 * Represents data class's field in API.
 * That structure will be parsed from JSON-schema file.
 */
class RawJsonField(

    /**
     * Name of the field, as it shows in JSON.
     */
    val jsonName: String,

    /**
     * Name of the data class property.
     * By default, it's [jsonName].
     */
    val name: String? = jsonName,

    /**
     * True if field's key may miss in JSON.
     */
    val optional: Boolean?,

    /**
     * True if field's value may be null.
     */
    val nullable: Boolean?,

    /**
     * Field's description.
     */
    val description: String?,

    /**
     * Field's json-type.
     */
    @JsonDeserialize(using = JsonStructureDeserializer::class)
    val type: MergeableTypeStructure
) {

    /**
     * Merges all values from parent field into descendant's fields if they are null in descendant.
     *
     * @param parent Parent field that values should be merged from.
     */
    fun mergeWith(parent: JsonField): RawJsonField {
        // Every nullable property falls back to the parent's value, while jsonName always stays
        // the descendant's own.
        return RawJsonField(
            jsonName,
            name ?: parent.name,
            optional ?: parent.optional,
            nullable ?: parent.nullable,
            description ?: parent.description,
            type.mergerForParent(parent.type)?.constructMergedType() ?: throw UnableToMergeException(type, parent.type)
        )
    }
}
