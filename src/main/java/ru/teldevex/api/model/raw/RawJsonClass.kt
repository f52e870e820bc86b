/*
 * A raw class with an optional parent name and fields that default to empty.
 */
package ru.teldevex.api.model.raw

class RawJsonClass(
    name: String,
    description: String?,
    val parent: String?,
    val fields: List<RawJsonField> = listOf(),
) : RawJsonStructure(name, description)
