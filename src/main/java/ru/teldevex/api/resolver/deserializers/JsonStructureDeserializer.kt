package ru.teldevex.api.resolver.deserializers

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import ru.teldevex.api.common.models.structures.MergeableTypeStructure
import ru.teldevex.api.resolver.utils.getValueType

class JsonStructureDeserializer : JsonDeserializer<MergeableTypeStructure>() {

    /**
     * Here we convert string [typeName] to more appropriate ValueType
     * and then create deserializer for [classForTypeImplementation]
     * which would be than used to deserialize internal value
     * And finally we return instance of object deserialized by such deserializer
     */
    override fun deserialize(parser: JsonParser, ctx: DeserializationContext): MergeableTypeStructure {
        // The whole object is buffered as a tree so its "name" can be read before choosing the
        // concrete class, regardless of key order in the JSON.
        val node: JsonNode = parser.codec.readTree(parser)
        val typeName = node.get("name").asText()
        val classForTypeImplementation = typeName.getValueType().classForTypeImplementation
        val type: JavaType = ctx.typeFactory.constructType(classForTypeImplementation)
        val deserializer: JsonDeserializer<Any> = ctx.findRootValueDeserializer(type)
        // A tree parser starts before the first token; advancing it puts it on START_OBJECT as a
        // root deserializer expects.
        val nodeParser = node.traverse(parser.codec).apply { nextToken() }
        // The cast fails at runtime if the class chosen for this type name does not implement
        // MergeableTypeStructure.
        return deserializer.deserialize(nodeParser, ctx) as MergeableTypeStructure
    }
}
