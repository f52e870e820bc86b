/*
 * Holds the optional method, class and enum menus; the method menu nests a second level of menus.
 */
package ru.teldevex.api.generator.webdocumentation.models

class TableOfContents(
    val methods: Menu<Menu<MenuItem>>?,
    val classes: Menu<MenuItem>?,
    val enums: Menu<MenuItem>?
)
