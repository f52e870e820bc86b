package ru.teldevex.api.resolver.utils

import java.net.URI
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import ru.teldevex.api.common.models.ApiMain

/**
 * Returns url of api of current api-spec version with respect to `v{version}` path part.
 * Returns base url if no version is set.
 */
fun ApiMain.getApiUrl(): String =
    version?.let { URI(baseUrl).resolve("v${DecimalFormat("0.#", DecimalFormatSymbols(Locale.ROOT)).format(it)}").toString() } ?: baseUrl
