package ru.teldevex.api.resolver.models.raw

/**
 * Represents enum in API.
 * That structure will be parsed from JSON-schema file.
 */
class RawJsonEnum(

    name: String,
    description: String?,
    comment: String?,

    /**
     * Server-side enum type defined. Value is used to decode each enum's value from JSON.
     */
    val valuesType: String,

    /**
     * List of values of the enum.
     */
    val values: List<RawJsonEnumValue>,

    /**
     * List of allowed JSON values.
     */
    val allowedValues: List<Any>? = null

) : RawJsonStructure(name, description, comment)
