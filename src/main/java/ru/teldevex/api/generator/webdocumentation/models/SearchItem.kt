/*
 * Pairs a searchable name with the URL it leads to.
 */
package ru.teldevex.api.generator.webdocumentation.models

class SearchItem(val name: String, val url: String)
