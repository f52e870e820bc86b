/*
 * Holds six menu items, one for each fixed top-level section, as one immutable value.
 */
package ru.teldevex.api.codegeneration.webdocumentation

class MainMenu(
    val indexMenuItem: MenuItem,
    val methodsMenuItem: MenuItem,
    val notificationsMenuItem: MenuItem,
    val structuresMenuItem: MenuItem,
    val versioningMenuItem: MenuItem,
    val errorsMenuItem: MenuItem,
)
