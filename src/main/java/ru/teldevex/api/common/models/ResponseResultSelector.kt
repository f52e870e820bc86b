package ru.teldevex.api.common.models

/**
 * Points at a field of a scheme class: the result or the error field of every response.
 */
class ResponseResultSelector(
        val className: String,
        val fieldName: String
)
