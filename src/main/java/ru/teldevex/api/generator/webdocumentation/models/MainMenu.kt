/*
 * Groups the top-level menu links. Every entry is nullable, so any of them may be left out.
 */
package ru.teldevex.api.generator.webdocumentation.models

class MainMenu(
    val indexMenuItem: MenuItem?,
    val methodsMenuItem: MenuItem?,
    val notificationsMenuItem: MenuItem?,
    val structuresMenuItem: MenuItem?,
    val versioningMenuItem: MenuItem?,
    val errorsMenuItem: MenuItem?,
    val tableOfContents: MenuItem?,
    val allContents: MenuItem?
)
