package ru.teldevex.api.resolver.models.raw

/**
 * Represents enum value in API.
 */
class RawJsonEnumValue(

    /**
     * Name of the value that used in JSON.
     * Used any type in case that some JSON value can't be converted to String,
     * for example, Integer or Float numbers.
     */
    val jsonName: Any,

    /**
     * Name of the enum's value that appears in code.
     * Can be set in a scheme.
     */
    val name: String?,

    /**
     * Description of the enum's value.
     */
    val description: String? = null
)
