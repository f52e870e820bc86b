/*
 * A named method group whose priority defaults to zero when not given.
 */
package ru.teldevex.api.model

class ApiMethodGroup(
    val groupName: String,
    val priority: Int = 0
)
