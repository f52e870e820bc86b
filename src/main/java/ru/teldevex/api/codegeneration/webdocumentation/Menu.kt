/*
 * A list of menu items with an active flag and an optional title.
 */
package ru.teldevex.api.codegeneration.webdocumentation

class Menu(
    val items: List<MenuItem>,
    val active: Boolean,
    val title: String? = null,
)
