/*
 * Pairs a method name with its URL as one immutable value.
 */
package ru.teldevex.api.codegeneration.webdocumentation

class SearchMethod(
    val name: String,
    val url: String,
)
