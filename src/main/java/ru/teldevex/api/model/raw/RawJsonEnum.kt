/*
 * A raw enum: the value type name, its listed values and optional allowed values.
 */
package ru.teldevex.api.model.raw

class RawJsonEnum(
    name: String,
    description: String?,
    val valuesType: String,
    val values: List<RawJsonEnumValue>,
    val allowedValues: List<Any>? = null,
) : RawJsonStructure(name, description)
