/*
 * Finds a method's response field by the selector's field name. responseFields expands that field
 * into its class's fields when its type is a JsonClass, and otherwise returns the field alone.
 * errorType returns that field's type.
 */
package ru.teldevex.api.generator.webdocumentation.utils

import ru.teldevex.api.common.models.ApiMethod
import ru.teldevex.api.common.models.JsonClass
import ru.teldevex.api.common.models.JsonField
import ru.teldevex.api.common.models.JsonStructure
import ru.teldevex.api.common.models.ResponseResultSelector
import ru.teldevex.api.resolver.utils.getAllFields

internal fun ApiMethod.responseFields(responseResultSelector: ResponseResultSelector): List<JsonField> {
    // first throws NoSuchElementException when no response field has the selector's name.
    val baseResponseField = responseType.getAllFields()
        .first { it.jsonName == responseResultSelector.fieldName }
    // For example, a result field whose type is a class yields that class's fields, while a scalar
    // result field yields a one-element list holding itself.
    return (baseResponseField.type as? JsonClass)?.getAllFields() ?: listOf(baseResponseField)
}

internal fun ApiMethod.errorType(responseErrorSelector: ResponseResultSelector): JsonStructure {
    return responseType.getAllFields()
        .first { it.jsonName == responseErrorSelector.fieldName }
        .type
}
