/*
 * Combines a child's raw fields with a parent's JsonField definitions by jsonName, and converts a
 * JsonField into a RawJsonField.
 */
package ru.teldevex.api.resolver.models.raw.mergers

import ru.teldevex.api.common.models.JsonField
import ru.teldevex.api.resolver.models.raw.RawJsonField

// Child-only fields come first, then fields present in both (merged pairwise by jsonName), then parent-only fields.
internal fun List<RawJsonField>.mergeWith(parentFields: List<JsonField>): List<RawJsonField> {
    val childFieldsNames = map(RawJsonField::jsonName).toSet()
    val parentFieldsNames = parentFields.map(JsonField::jsonName).toSet()
    val parentOnlyFieldsNames = parentFieldsNames subtract childFieldsNames
    val mergeableFieldsNames = childFieldsNames intersect parentFieldsNames
    val childFields = filter { it.jsonName !in mergeableFieldsNames }
    val parentOnlyFields = parentFields.filter { it.jsonName in parentOnlyFieldsNames }.map(JsonField::getRaw)
    // Both mergeable lists are sorted by jsonName, so zip pairs each child field with the parent
    // field of the same name, provided names are unique within each list.
    val childMergeableFields = filter { it.jsonName in mergeableFieldsNames }.sortedBy(RawJsonField::jsonName)
    val parentMergeableFields = parentFields.filter { it.jsonName in mergeableFieldsNames }.sortedBy(JsonField::jsonName)
    val mergedFields = childMergeableFields.zip(parentMergeableFields) { child, parent -> child.mergeWith(parent) }

    // For example, a child [a, c] and a parent [b, c] give [a, merged c, b].
    return childFields + mergedFields + parentOnlyFields
}

internal fun JsonField.getRaw(): RawJsonField {
    // Copies the JSON name, name, optionality, nullability, description and type one to one.
    return RawJsonField(jsonName, name, optional, nullable, description, type)
}
