/*
 * One menu entry: an optional title, a target path and whether it is active.
 */
package ru.teldevex.api.codegeneration.webdocumentation

class MenuItem(
    val title: String?,
    val path: String,
    val active: Boolean,
)
