/*
 * Turns objects into generic String-to-Any maps by serializing each one to JSON bytes with a
 * Jackson mapper and reading the bytes back as a HashMap, so the keys follow that mapper's naming
 * and inclusion settings. Each converter builds the same map type before the round trip.
 */
package ru.teldevex.api.common.utils

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import ru.teldevex.api.common.models.structures.NamedTypeStructure
import java.io.IOException

@Throws(JsonProcessingException::class)
fun Any.toMap(mapper: ObjectMapper): Map<String, Any> {
    val mapType = mapper
        .typeFactory
        .constructMapType(
            HashMap::class.java,
            String::class.java,
            Any::class.java
        )
    // A value that serializes to something other than a JSON object, such as a list or number,
    // makes the read-back throw.
    val bytes = mapper.writeValueAsBytes(this)
    return mapper.readValue<HashMap<String, Any>>(bytes, mapType)
}

@Throws(JsonProcessingException::class)
fun List<Any>.toMap(mapper: ObjectMapper): List<Map<String, Any>> {
    val mapType = mapper
        .typeFactory
        .constructMapType(
            HashMap::class.java,
            String::class.java,
            Any::class.java
        )
    // Each element is converted on its own, and the result keeps the input order.
    val bytesValues = map(mapper::writeValueAsBytes)
    return bytesValues.map { mapper.readValue<HashMap<String, Any>>(it, mapType) }
}

@Throws(IOException::class)
fun <T : NamedTypeStructure> List<T>.convertToMaps(
    fileNameGetter: (T) -> String
): Map<String, Map<String, Any>> {
    // The camel-case mapper is fixed here rather than passed in.
    val mapper = GeneratorObjectMapper.camelCaseMapper
    val mapType = mapper
        .typeFactory
        .constructMapType(
            HashMap::class.java,
            String::class.java,
            Any::class.java
        )
    // If two elements return the same file name, only the last one is kept.
    val jsonValues = associate { fileNameGetter(it) to mapper.writeValueAsBytes(it) }
    return jsonValues.mapValues {
        mapper.readValue<HashMap<String, Any>>(it.value, mapType)
    }
}

/**
 * Template context of two entries.
 */
fun <K, V> plus(first: Pair<K, V>, second: Pair<K, V>): Map<K, V> = mapOf(first, second)

/**
 * Template context of a single entry.
 */
fun <K, V> Pair<K, V>.toMap(): Map<K, V> = mapOf(this)
