/*
 * A raw field whose type is read by JsonStructureDeserializer; mergeWith builds a new field,
 * filling unset properties from a resolved parent JsonField.
 */
package ru.teldevex.api.model.raw

import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import ru.teldevex.api.deserializers.JsonStructureDeserializer
import ru.teldevex.api.model.resolved.JsonField
import ru.teldevex.api.model.structures.MergeableTypeStructure
import ru.teldevex.api.model.structures.UnableToMergeException

@Suppress("LongParameterList")
class RawJsonField(
    val jsonName: String,
    val name: String? = jsonName,
    val optional: Boolean?,
    val nullable: Boolean?,
    val description: String?,
    @JsonDeserialize(using = JsonStructureDeserializer::class)
    val type: MergeableTypeStructure,
) {
    /**
     * The type merge asks this type for a merger with the parent's type; if none is returned, the
     * types cannot merge and UnableToMergeException is thrown.
     */
    @Suppress("ComplexMethod")
    fun mergeWith(parent: JsonField): RawJsonField {
        // Each property falls back to the parent only when it is null, so an own optional value of
        // false stays false even if the parent's is true.
        return RawJsonField(
            jsonName = jsonName,
            name = name ?: parent.name,
            optional = optional ?: parent.optional,
            nullable = nullable ?: parent.nullable,
            description = this.description ?: parent.description,
            type = this.type.mergerForParent(parent.type)?.constructMergedType()
                ?: throw UnableToMergeException(this.type, parent.type)
        )
    }
}
