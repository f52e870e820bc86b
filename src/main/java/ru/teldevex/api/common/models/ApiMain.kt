/*
 * Holds API-wide settings: title, base URL, optional version, and the response result and error
 * selectors.
 */
package ru.teldevex.api.common.models

class ApiMain(
        val title: String,
        val baseUrl: String,
        val version: Float? = null,
        val responseResultSelector: ResponseResultSelector?,
        val responseErrorSelector: ResponseResultSelector?
)
