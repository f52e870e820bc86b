/*
 * A class field with JSON and code names, optionality, nullability and type.
 */
package ru.teldevex.api.common.models

class JsonField(
        val jsonName: String,
        val name: String,
        val optional: Boolean,
        val nullable: Boolean,
        val description: String?,
        val type: JsonStructure
)
