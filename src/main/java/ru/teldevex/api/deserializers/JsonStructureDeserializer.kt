/*
 * Reads a MergeableTypeStructure polymorphically: the JSON is read into a tree, and its name field
 * picks the value type whose implementation class is deserialized.
 */
package ru.teldevex.api.deserializers

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode
import ru.teldevex.api.model.structures.MergeableTypeStructure
import ru.teldevex.api.util.getValueType

class JsonStructureDeserializer : JsonDeserializer<MergeableTypeStructure>() {

    override fun deserialize(parser: JsonParser, ctx: DeserializationContext): MergeableTypeStructure {
        val node = parser.codec.readTree<JsonNode>(parser)
        // If the name field is missing, Jackson's get returns null and this line throws.
        val typeName = node["name"].asText()
        val valueType = getValueType(typeName)
        // The tree is read again through a new parser, and nextToken moves it onto the first
        // token, as Jackson deserializers expect.
        return ctx.findRootValueDeserializer(ctx.typeFactory.constructType(valueType.classForTypeImplementation))
            .deserialize(node.traverse(parser.codec).apply { nextToken() }, ctx) as MergeableTypeStructure
    }
}
