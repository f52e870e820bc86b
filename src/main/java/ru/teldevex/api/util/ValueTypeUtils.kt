/*
 * Turns type-name strings into ValueType models: each string is parsed as a GenericType and then
 * mapped by getValueType to a native primitive, array, structure, map or generic class. classValue
 * and getValueType call each other, so nested parameters are converted recursively. The two
 * ClassValue extensions at the end pair a class's type-parameter names with concrete types by
 * position.
 */
package ru.teldevex.api.util

import ru.teldevex.api.model.valuetypes.ValueType
import ru.teldevex.api.model.valuetypes.buildin.collection.ArrayValue
import ru.teldevex.api.model.valuetypes.buildin.collection.MAP_BASE_TYPE_NAME
import ru.teldevex.api.model.valuetypes.buildin.collection.MapValue
import ru.teldevex.api.model.valuetypes.buildin.primitive.BoolValue
import ru.teldevex.api.model.valuetypes.buildin.primitive.DateTimeValue
import ru.teldevex.api.model.valuetypes.buildin.primitive.DecimalValue
import ru.teldevex.api.model.valuetypes.buildin.primitive.DoubleValue
import ru.teldevex.api.model.valuetypes.buildin.primitive.IntValue
import ru.teldevex.api.model.valuetypes.buildin.primitive.LongValue
import ru.teldevex.api.model.valuetypes.buildin.primitive.NativePrimitiveValueType
import ru.teldevex.api.model.valuetypes.buildin.primitive.StringValue
import ru.teldevex.api.model.valuetypes.structure.ClassValue
import ru.teldevex.api.model.valuetypes.structure.StructureValue

val String.valueType: ValueType
    get() = getValueType(GenericType.parse(this))

internal val ARRAY_LITERAL = "[]"

internal fun String.classValue(parent: ClassValue? = null): ClassValue = classValue(GenericType.parse(this), parent)

private val nativePrimitiveValueTypes: List<NativePrimitiveValueType> = listOf(
    BoolValue,
    IntValue,
    LongValue,
    DoubleValue,
    DecimalValue,
    StringValue,
    DateTimeValue
)

/**
 * Only one trailing "[]" is removed per step, so "A[][]" leaves "A[]", which is parsed again into
 * an inner ArrayValue.
 */
private val String.arrayValue: ArrayValue<ValueType>
    get() = ArrayValue(this.removeSuffix(ARRAY_LITERAL).valueType)

private val String.structureValue: StructureValue
    get() = StructureValue(typeName = this, codeTypeName = this)

private fun classValue(type: GenericType, parent: ClassValue? = null): ClassValue {
    // A base name Box with parameters whose type names are X and Y gives typeName "Box<X,Y>",
    // while codeTypeName stays "Box".
    val typeParametersString = if (type.params.isNotEmpty()) "<${type.params.map { getValueType(it).typeName }.joinToString(",")}>" else ""
    return ClassValue(
        typeName = "${type.baseName}$typeParametersString",
        codeTypeName = type.baseName,
        parent = parent,
        typeParameters = type.params.map { getValueType(it) },
        parentTypeParameters = parent?.typeParameters ?: emptyList()
    )
}

/**
 * Without parameters, a primitive name match wins over the array check, and anything else becomes
 * a StructureValue.
 */
private fun getValueType(type: GenericType): ValueType = if (type.params.isEmpty()) {
    nativePrimitiveValueTypes.firstOrNull { it.typeName == type.baseName }
        ?: if (type.baseName.contains(ARRAY_LITERAL)) type.baseName.arrayValue else type.baseName.structureValue
} else {
    when (type.baseName) {
        // Keys come from the first parameter and values from the last, so a map with a single
        // parameter uses it for both.
        MAP_BASE_TYPE_NAME -> MapValue(keysType = getValueType(type.params.first()),
            valuesType = getValueType(type.params.last()))
        else -> classValue(type)
    }
}

fun ClassValue.resolvedParentTypeParameters(resolvedTypes: List<ValueType>): List<ValueType> {
    // Pairing is by position, and zip drops any surplus on the longer side, so missing resolved
    // types leave names unmapped.
    val resolvedTypesMap = typeParameters.map(ValueType::typeName).zip(resolvedTypes).toMap()
    return parentTypeParameters.map { it.resolveType(resolvedTypesMap) }
}

fun ClassValue.resolveTypeParameters(resolvedValueTypes: List<ValueType>): Map<String, ValueType> =
    typeParameters.map(ValueType::typeName).zip(resolvedValueTypes).toMap()
