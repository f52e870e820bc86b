/*
 * A named method group with a priority defaulting to 0.
 */
package ru.teldevex.api.common.models

class ApiMethodGroup(
        val groupName: String,
        val priority: Int = 0
)
