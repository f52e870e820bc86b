/*
 * Top-level API settings: title, base URL, numeric version and two response selectors.
 */
package ru.teldevex.api.model

class ApiMain(
    val title: String,
    val baseUrl: String,
    val version: Float,
    val responseResultSelector: ResponseResultSelector,
    val responseErrorSelector: ResponseResultSelector,
)
