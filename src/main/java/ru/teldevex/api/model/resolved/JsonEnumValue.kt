/*
 * Holds one enum entry: its raw value, its names and an optional description.
 */
package ru.teldevex.api.model.resolved

class JsonEnumValue<out T : Any>(val value: T, val name: String, val nameUpperCaseWithUnderscope: String, val description: String?)
