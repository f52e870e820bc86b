/*
 * Generation settings that hold the list of method groups.
 */
package ru.teldevex.api.model

class GenerationMetaInfo(
    val methodsGroups: List<ApiMethodGroup>
)
