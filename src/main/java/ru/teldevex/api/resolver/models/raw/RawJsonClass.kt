package ru.teldevex.api.resolver.models.raw

/**
 * Represents data class in API.
 * That structure will be parsed from JSON-schema file.
 */
class RawJsonClass(

    name: String,
    description: String?,
    comment: String?,

    /**
     * Name of other class that should be extended from.
     */
    val parent: String?,

    /**
     * List of all fields of the data class.
     */
    val fields: List<RawJsonField> = listOf()

) : RawJsonStructure(name, description, comment)
