/*
 * Builds the versioned API URL by resolving "v" plus the version, formatted with at most one
 * decimal place, against baseUrl.
 */
package ru.teldevex.api.util

import java.net.URI
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import ru.teldevex.api.model.ApiMain

fun ApiMain.getApiUrl() = URI(baseUrl)
        .resolve("v${DecimalFormat("0.#", DecimalFormatSymbols(Locale.ROOT)).format(version)}")
        .toString()
