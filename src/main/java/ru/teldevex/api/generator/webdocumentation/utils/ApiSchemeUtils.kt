/*
 * Uses the scheme's configured selectors to find the class that holds the response result and the
 * field that holds errors. Each returns null when its selector is unset. Otherwise it searches
 * apiClasses by base type name and throws if nothing matches.
 */
package ru.teldevex.api.generator.webdocumentation.utils

import ru.teldevex.api.common.models.ApiScheme
import ru.teldevex.api.common.models.JsonClass
import ru.teldevex.api.common.models.JsonField
import ru.teldevex.api.common.models.ResponseResultSelector
import ru.teldevex.api.resolver.utils.getAllFields

internal fun ApiScheme.getResponseClass(): JsonClass? {
    return apiMain.responseResultSelector?.let {
        findClass(it)
    }
}

internal fun ApiScheme.getResponseErrorField(): JsonField? {
    // The error field is searched among all fields of the class named by this same selector.
    return apiMain.responseErrorSelector?.let { errorFieldSelector ->
        findClass(errorFieldSelector).getAllFields().first { it.jsonName == errorFieldSelector.fieldName }
    }
}

private fun ApiScheme.findClass(resultSelector: ResponseResultSelector): JsonClass {
    // Matching uses baseTypeName only, and the first of several matches wins.
    return apiClasses.first { it.type.baseTypeName == resultSelector.className }
}
