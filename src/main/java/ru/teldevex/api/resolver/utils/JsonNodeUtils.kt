/*
 * Two private helpers read an already parsed JsonNode as a typed value, one given a JavaType and
 * one given a Class that it turns into a JavaType. Each finds the root deserializer for that type
 * and feeds it a new parser over the node.
 */
package ru.teldevex.api.resolver.utils

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JavaType
import com.fasterxml.jackson.databind.JsonNode

private inline fun <reified T> JsonNode.deserialize(parser: JsonParser, ctx: DeserializationContext, type: JavaType): T {
  val deserializer = ctx.findRootValueDeserializer(type)
  val nodeParser = traverse(parser.codec)
  // A fresh node parser sits before the first token, so it is advanced once before the
  // deserializer reads it.
  nodeParser.nextToken()
  return deserializer.deserialize(nodeParser, ctx) as T
}

private inline fun <reified T> JsonNode.deserialize(parser: JsonParser, ctx: DeserializationContext, cls: Class<*>): T {
  val type = ctx.typeFactory.constructType(cls)
  val deserializer = ctx.findRootValueDeserializer(type)
  val nodeParser = traverse(parser.codec)
  nodeParser.nextToken()
  return deserializer.deserialize(nodeParser, ctx) as T
}
