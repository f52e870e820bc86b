/*
 * Bundles the fully resolved API model: the main API info, all classes and enums, methods grouped
 * under string keys, and optional generation metadata.
 */
package ru.teldevex.api.model.resolved

import ru.teldevex.api.model.ApiMain
import ru.teldevex.api.model.GenerationMetaInfo

class ApiScheme(val apiMain: ApiMain,
                val apiClasses: List<JsonClass>,
                val apiEnums: List<JsonEnum<*>>,
                val apiMethods: Map<String, List<ApiMethod>>,
                val generationMetaInfo: GenerationMetaInfo? = null)
