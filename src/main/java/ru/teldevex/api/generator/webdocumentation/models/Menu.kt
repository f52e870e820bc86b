/*
 * A generic, covariant group of items with an active flag and an optional title and path.
 */
package ru.teldevex.api.generator.webdocumentation.models

class Menu<out T>(
    val items: List<T>,
    val active: Boolean,
    val title: String? = null,
    val path: String? = null
)
