/*
 * Holds one API method's documentation data: its url, texts, request fields, optional response
 * fields and optional error structure. The secondary constructor derives all of these from an
 * ApiMethod, taking request fields from the body type's full field list.
 */
package ru.teldevex.api.generator.webdocumentation.models

import ru.teldevex.api.common.models.ApiMethod
import ru.teldevex.api.common.models.JsonField
import ru.teldevex.api.common.models.JsonStructure
import ru.teldevex.api.common.models.ResponseResultSelector
import ru.teldevex.api.generator.webdocumentation.utils.errorType
import ru.teldevex.api.generator.webdocumentation.utils.responseFields
import ru.teldevex.api.resolver.utils.getAllFields

class DocMethod(
    val url: String,
    val description: String?,
    val comment: String?,
    val requestFields: List<JsonField>,
    val responseFields: List<JsonField>?,
    val errorsEnumeration: JsonStructure?
) {

    /**
     * A null selector leaves the matching property null. A non-null selector whose field name is
     * missing from the response type makes construction throw, since both helpers use first.
     */
    constructor(
        apiMethod: ApiMethod,
        responseResultSelector: ResponseResultSelector?,
        responseErrorSelector: ResponseResultSelector?
    ) : this(
        url = apiMethod.url,
        description = apiMethod.description,
        comment = apiMethod.comment,
        requestFields = apiMethod.bodyType.getAllFields(),
        responseFields = responseResultSelector?.let { apiMethod.responseFields(it) },
        errorsEnumeration = responseErrorSelector?.let { apiMethod.errorType(it) }
    )
}
