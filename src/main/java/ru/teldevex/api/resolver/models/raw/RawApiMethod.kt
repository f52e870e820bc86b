package ru.teldevex.api.resolver.models.raw

/**
 * The structure represents one method end-point.
 */
class RawApiMethod(

    /**
     * Name of the method, used to call.
     */
    val name: String,

    /**
     * Base url of method-call. For example, "get/somethings" or "update/users"
     */
    val url: String,

    /**
     * Priority of the method.
     */
    val priority: Int = 0,

    val description: String?,
    val comment: String?,
    val bodyType: RawJsonClass,
    val responseType: RawJsonClass
)
