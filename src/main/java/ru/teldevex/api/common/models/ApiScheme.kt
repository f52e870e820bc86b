/*
 * The resolved model handed to the renderers. apiMethods maps each String key to that key's
 * methods.
 */
package ru.teldevex.api.common.models

class ApiScheme(
        val apiMain: ApiMain,
        val apiClasses: List<JsonClass>,
        val apiEnums: List<JsonEnum<out Any>>,
        val apiMethods: Map<String, List<ApiMethod>>,
        val generationMetaInfo: GenerationMetaInfo? = null,
        val packageName: String? = null
)
