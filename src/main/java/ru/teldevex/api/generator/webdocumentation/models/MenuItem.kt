/*
 * One menu link with an optional title, a required target path and an active flag.
 */
package ru.teldevex.api.generator.webdocumentation.models

class MenuItem(val title: String?, val path: String, val active: Boolean)
