/*
 * Turns type names into ValueType models by parsing them with GenericType. Names without
 * parameters become a built-in primitive, an array or a structure; the map base name with
 * parameters becomes a MapValue; any other parameterized name becomes a ClassValue. The ClassValue
 * helpers match a class's type parameter names to concrete types.
 */
package ru.teldevex.api.resolver.utils

import ru.teldevex.api.common.models.valuetypes.ValueType
import ru.teldevex.api.common.models.valuetypes.buildin.collection.ArrayValue
import ru.teldevex.api.common.models.valuetypes.buildin.collection.MAP_BASE_TYPE_NAME
import ru.teldevex.api.common.models.valuetypes.buildin.collection.MapValue
import ru.teldevex.api.common.models.valuetypes.buildin.primitive.BoolValue
import ru.teldevex.api.common.models.valuetypes.buildin.primitive.DateTimeValue
import ru.teldevex.api.common.models.valuetypes.buildin.primitive.DecimalValue
import ru.teldevex.api.common.models.valuetypes.buildin.primitive.DoubleValue
import ru.teldevex.api.common.models.valuetypes.buildin.primitive.IntValue
import ru.teldevex.api.common.models.valuetypes.buildin.primitive.LongValue
import ru.teldevex.api.common.models.valuetypes.buildin.primitive.NativePrimitiveValueType
import ru.teldevex.api.common.models.valuetypes.buildin.primitive.StringValue
import ru.teldevex.api.common.models.valuetypes.structure.ClassValue
import ru.teldevex.api.common.models.valuetypes.structure.StructureValue

const val ARRAY_LITERAL = "[]"

fun String.getValueType() = GenericType.parse(this).getValueType()

fun String.classValue(parent: ClassValue? = null) = GenericType.parse(this).classValue(parent)

/**
 * "Int[]" gives ArrayValue of Int; only the last "[]" is taken off, so "Int[][]" gives ArrayValue of
 * "Int[]".
 */
private fun String.getArrayValue() =
    ArrayValue(removeSuffix(ARRAY_LITERAL).getValueType())

private fun String.getStructureValue() =
    StructureValue(this, this)

private fun GenericType.classValue(parent: ClassValue? = null): ClassValue {
  // With params Int and String this gives "<Int,String>", so the full name is baseName followed by
  // it; with no params the full name is just baseName.
  val typeParametersString = if (params.isNotEmpty()) "<${params.map { it.getValueType().typeName }.joinToString(",")}>" else ""
  val fullName = "$baseName$typeParametersString"
  return ClassValue(fullName, baseName, parent, params.map { it.getValueType() }, parent?.typeParameters.orEmpty())
}

private fun GenericType.getValueType(): ValueType =
    if (params.isEmpty()) { // primitive types
      // A primitive name is matched first; any other name containing "[]" becomes an array, and
      // the rest become a structure named after itself.
      nativePrimitiveValueTypes.find { it.typeName == this.baseName }
          ?: if (this.baseName.contains(ARRAY_LITERAL)) this.baseName.getArrayValue() else this.baseName.getStructureValue()
    } else if (this.baseName == MAP_BASE_TYPE_NAME) {
      // The key type comes from the first parameter and the value type from the last, so a single
      // parameter serves as both.
      MapValue(
          keysType = this.params.first().getValueType(),
          valuesType = this.params.last().getValueType()
      )
    } else {
      classValue()
    }

private val nativePrimitiveValueTypes = listOf<NativePrimitiveValueType>(
    BoolValue,
    IntValue,
    LongValue,
    DoubleValue,
    DecimalValue,
    StringValue,
    DateTimeValue
)

fun ClassValue.resolvedParentTypeParameters(resolvedTypes: List<ValueType>): List<ValueType> =
    resolveTypeParameters(resolvedTypes).let { resolvedTypesMap ->
      return parentTypeParameters.map {
        it.resolveType(resolvedTypesMap)
      }
    }

/**
 * Pairs names with types by position; zip stops at the shorter list, and a repeated name keeps its
 * last type.
 */
fun ClassValue.resolveTypeParameters(resolvedValueTypes: List<ValueType>): Map<String, ValueType> =
    typeParameters.map { it.typeName }.zip(resolvedValueTypes).toMap()
