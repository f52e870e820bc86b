/*
 * One enum entry, pairing its raw value with names and an optional description.
 */
package ru.teldevex.api.common.models

class JsonEnumValue<T : Any>(
        val value: T,
        val name: String,
        val nameUpperCaseWithUnderscope: String,
        val description: String?
)
