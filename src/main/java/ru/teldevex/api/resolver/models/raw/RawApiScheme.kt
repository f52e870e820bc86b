package ru.teldevex.api.resolver.models.raw

import ru.teldevex.api.common.models.ApiMain
import ru.teldevex.api.common.models.GenerationMetaInfo

/**
 * Represents structure with all necessary data for client-side API creation.
 */
class RawApiScheme(

    /**
     * General information about API that used in generation process.
     */
    val apiMain: ApiMain,

    /**
     * All data classes that used in API structure to represent according JSON objects.
     */
    val apiClasses: List<RawJsonClass>,

    /**
     * All enums that used in API structure to represent according JSON objects.
     */
    val apiEnums: List<RawJsonEnum>,

    /**
     * All API methods grouped by url.
     */
    val apiMethods: Map<String, List<RawApiMethod>>,

    /**
     * Additional information used for updating files in destination directory and other auxiliary purposes.
     */
    val generationMetaInfo: GenerationMetaInfo? = null
)
