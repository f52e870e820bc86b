/*
 * Holds one resolved API method: its URL, a priority that defaults to 0, a description, and the
 * resolved request body and response classes.
 */
package ru.teldevex.api.model.resolved

import ru.teldevex.api.model.structures.NamedTypeStructure

class ApiMethod(override val name: String,
                val url: String,
                val priority: Int = 0,
                override val description: String?,
                val bodyType: JsonClass,
                val responseType: JsonClass) : NamedTypeStructure
