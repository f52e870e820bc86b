/*
 * Combines a child's raw field list with a resolved parent's fields, and converts resolved fields
 * back into raw fields.
 */
@file:JvmName("RawJsonFieldStructureClassMergerKt")

package ru.teldevex.api.model.raw.mergers

import ru.teldevex.api.model.raw.RawJsonField
import ru.teldevex.api.model.resolved.JsonField

// Child-only fields come first, then common fields merged pairwise by json name, then parent-only fields.
internal infix fun List<RawJsonField>.mergeWith(
    parentFields: List<JsonField>
): List<RawJsonField> {
    // These are sets, so each field is classed as child-only, common or parent-only by its json
    // name alone.
    val childFieldNames = map(RawJsonField::jsonName).toSet()
    val parentFieldNames = parentFields.map(JsonField::jsonName).toSet()
    val parentOnlyFieldNames = parentFieldNames subtract childFieldNames
    val commonFieldNames = childFieldNames intersect parentFieldNames

    val childOnlyFields = filter { it.jsonName !in commonFieldNames }
    val parentOnlyFields = parentFields
        .filter { it.jsonName in parentOnlyFieldNames }
        .map(JsonField::raw)
    // Both common lists are sorted by json name so that zip pairs fields with the same name,
    // provided each name occurs once in each list.
    val childParentFields = filter { it.jsonName in commonFieldNames }
        .sortedBy(RawJsonField::jsonName)
    val parentChildFields = parentFields
        .filter { it.jsonName in commonFieldNames }
        .sortedBy(JsonField::jsonName)

    val commonFields = childParentFields.zip(parentChildFields) { childField, parentField ->
        childField mergeWith parentField
    }

    return childOnlyFields + commonFields + parentOnlyFields
}

/**
 * Copies every attribute of a resolved field, including its type, into a new raw field.
 */
internal val JsonField.raw: RawJsonField
    get() = RawJsonField(
        jsonName = jsonName,
        name = name,
        optional = optional,
        nullable = nullable,
        description = description,
        type = type
    )
