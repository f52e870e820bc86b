/*
 * Describes one resolved field: its JSON key, code name, optional and nullable flags, and type.
 */
package ru.teldevex.api.model.resolved

class JsonField(
    val jsonName: String,
    val name: String,
    val optional: Boolean,
    val nullable: Boolean,
    val description: String?,
    val type: JsonStructure
)
