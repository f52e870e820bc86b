/*
 * An unresolved method whose body and response are raw class definitions.
 */
package ru.teldevex.api.model.raw

class RawApiMethod(
    val name: String,
    val url: String,
    val priority: Int = 0,
    val description: String?,
    val bodyType: RawJsonClass,
    val responseType: RawJsonClass,
)
