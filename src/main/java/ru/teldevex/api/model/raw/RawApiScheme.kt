/*
 * The whole unresolved API scheme: main info, classes, enums, string-keyed method lists and
 * optional generation metadata, null by default.
 */
package ru.teldevex.api.model.raw

import ru.teldevex.api.model.ApiMain
import ru.teldevex.api.model.GenerationMetaInfo

class RawApiScheme(
    val apiMain: ApiMain,
    val apiClasses: List<RawJsonClass>,
    val apiEnums: List<RawJsonEnum>,
    val apiMethods: Map<String, List<RawApiMethod>>,
    val generationMetaInfo: GenerationMetaInfo? = null,
)
