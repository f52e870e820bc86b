package ru.teldevex.api.common.utils

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.PropertyNamingStrategy
import com.fasterxml.jackson.module.kotlin.KotlinModule

/**
 * default maps snake_case JSON keys to camelCase properties, for example "api_url" to apiUrl;
 * KotlinModule lets Jackson use Kotlin constructors.
 */
object GeneratorObjectMapper {

    /**
     * Object mapper preconfigured for using in API generator with snake case.
     */
    val default = ObjectMapper().registerModule(KotlinModule()).setPropertyNamingStrategy(PropertyNamingStrategy.SNAKE_CASE)

    /**
     * Object mapper preconfigured for using in API generator with camel case.
     */
    val camelCaseMapper = ObjectMapper().registerModule(KotlinModule()).setPropertyNamingStrategy(PropertyNamingStrategy.LOWER_CAMEL_CASE)

    /**
     * Camel case mapper that writes JavaScript object literals: keys are left unquoted.
     */
    val camelCaseJSMapper: ObjectMapper = camelCaseMapper.copy().configure(JsonGenerator.Feature.QUOTE_FIELD_NAMES, false)

}
