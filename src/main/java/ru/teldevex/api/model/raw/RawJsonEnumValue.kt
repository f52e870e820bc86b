/*
 * One enum value whose jsonName may be any type; description defaults to null.
 */
package ru.teldevex.api.model.raw

class RawJsonEnumValue(
    val jsonName: Any,
    val name: String?,
    val description: String? = null
)
