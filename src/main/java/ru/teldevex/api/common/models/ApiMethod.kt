/*
 * One API endpoint: its URL, a priority defaulting to 0, documentation texts, and the JsonClass
 * types of its request body and response.
 */
package ru.teldevex.api.common.models

import ru.teldevex.api.common.models.structures.NamedTypeStructure

class ApiMethod(
        override val name: String,
        val url: String,
        val priority: Int = 0,
        override val description: String?,
        override val comment: String?,
        val bodyType: JsonClass,
        val responseType: JsonClass,
        val packageName: String? = null
) : NamedTypeStructure
