/*
 * Extra generation data holding the list of method groups.
 */
package ru.teldevex.api.common.models

class GenerationMetaInfo(val methodsGroups: List<ApiMethodGroup>)
