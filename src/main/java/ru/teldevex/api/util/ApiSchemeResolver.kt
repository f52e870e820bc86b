/*
 * Turns a raw API scheme into a resolved ApiScheme by resolving enums, then classes, then the
 * types used by methods. The order inside resolve() matters. resolvedClassesMap is filled only
 * after every class is resolved, so only later work, such as method types, can reuse cached
 * parentless classes through getResolvedClass. Class resolution recurses through resolveRawClass
 * to resolve each parent. Inherited fields are merged with the child's own fields. A field whose
 * type is one of the class's type parameters is replaced with its bound type.
 */
package ru.teldevex.api.util

import com.google.common.base.CaseFormat
import ru.teldevex.api.model.raw.RawApiMethod
import ru.teldevex.api.model.raw.RawApiScheme
import ru.teldevex.api.model.raw.RawJsonClass
import ru.teldevex.api.model.raw.RawJsonEnum
import ru.teldevex.api.model.raw.RawJsonField
import ru.teldevex.api.model.resolved.ApiMethod
import ru.teldevex.api.model.resolved.ApiScheme
import ru.teldevex.api.model.resolved.JsonClass
import ru.teldevex.api.model.resolved.JsonEnum
import ru.teldevex.api.model.resolved.JsonEnumValue
import ru.teldevex.api.model.resolved.JsonField
import ru.teldevex.api.model.resolved.JsonStructure
import ru.teldevex.api.model.resolved.JsonTemplateTypeStructure
import ru.teldevex.api.model.structures.MergeableTypeStructure
import ru.teldevex.api.model.valuetypes.ValueType
import ru.teldevex.api.model.valuetypes.structure.ClassValue
import ru.teldevex.api.model.valuetypes.structure.StructureValue

class ApiSchemeResolver(private val rawApiScheme: RawApiScheme) {

    /**
     * Keyed by base type name and empty until resolve() fills it. If two classes share a base
     * name, the later one wins.
     */
    private var resolvedClassesMap = HashMap<String, JsonClass>()

    /**
     * Thrown when a lookup by name finds nothing; resolveStructure catches it to try the next kind
     * of type.
     */
    inner class UnableToResolve(typeName: String) : Exception("Unable to resolve $typeName!")

    fun resolve(): ApiScheme {
        val resolvedEnums = rawApiScheme.apiEnums.map { it.resolve() }
        val resolvedClasses = rawApiScheme.apiClasses.map { it.resolve(this) }
        resolvedClasses.forEach { resolvedClassesMap[it.name.classValue().baseTypeName] = it }
        val resolvedMethods = rawApiScheme.apiMethods.mapValues { (_, methods) -> methods.map { it.resolve(this) } }
        return ApiScheme(
                rawApiScheme.apiMain,
                resolvedClasses,
                resolvedEnums,
                resolvedMethods,
                rawApiScheme.generationMetaInfo
        )
    }

    /**
     * Linear search on the exact name. Each call builds a new JsonEnum rather than reusing one.
     */
    fun resolveRawEnum(typeName: String): JsonEnum<*> =
            rawApiScheme.apiEnums.find { it.name == typeName }?.resolve()
                    ?: throw UnableToResolve(typeName)

    /**
     * Matches on base type name only, ignoring type arguments. resolvedValueTypes binds the found
     * class's type parameters.
     */
    fun resolveRawClass(classValue: ClassValue, resolvedValueTypes: List<ValueType> = emptyList()): JsonClass =
            rawApiScheme.apiClasses.find { it.name.classValue().baseTypeName == classValue.baseTypeName }?.resolve(
                    this,
                    resolvedValueTypes
            )
                    ?: throw UnableToResolve(classValue.baseTypeName)

    fun getResolvedClass(classValue: ClassValue): JsonClass? = resolvedClassesMap[classValue.baseTypeName]

    // Tries the type as an enum first, then as a class
    fun resolveStructure(structureValue: StructureValue): JsonStructure {
        // If both attempts fail, the error names the full typeName.
        val typeName = structureValue.typeName
        return (try {
            resolveRawEnum(typeName)
        } catch (e: UnableToResolve) {
            null
        } ?: try {
            resolveRawClass(typeName.classValue())
        } catch (e: UnableToResolve) {
            null
        }) ?: throw UnableToResolve(typeName)
    }

    /**
     * Already-resolved structures pass through unchanged. Any other structure is parsed from its
     * name into a ValueType and resolved with its own description.
     */
    fun resolveRawStructure(typeStructure: MergeableTypeStructure): JsonStructure = when (typeStructure) {
        is JsonTemplateTypeStructure -> typeStructure.type.resolve(this, typeStructure.description)
        is JsonStructure -> typeStructure
        is RawJsonEnum -> typeStructure.resolve()
        else -> typeStructure
                .name
                .getValueType()
                .resolve(this, typeStructure.description)
    }

    /**
     * True if any raw class or any method's body or response type names this class as its parent.
     * `or` does not short-circuit, so both scans always run.
     */
    fun hasChildsForClass(classValue: ClassValue): Boolean {
        val baseTypeName = classValue.baseTypeName
        return rawApiScheme
                .apiClasses
                .any { it.parent?.classValue()?.baseTypeName?.equals(baseTypeName) == true } or
                rawApiScheme
                        .apiMethods
                        .values
                        .flatten()
                        .any {
                            (it.bodyType.parent?.classValue()?.baseTypeName?.equals(baseTypeName) ?: false) ||
                                    (it.responseType.parent?.classValue()?.baseTypeName?.equals(baseTypeName) ?: false)
                        }
    }
}

internal fun RawJsonEnum.resolve(): JsonEnum<*> {
    // valuesType is compared with the ValuesTypes type names. Any value type other than STRING or
    // INT throws.
    return when {
        valuesType == JsonEnum.ValuesTypes.STRING.typeName -> typedResolve<String>(
            JsonEnum.ValuesTypes.STRING
        )
        valuesType == JsonEnum.ValuesTypes.INT.typeName -> typedResolve<Int>(
            JsonEnum.ValuesTypes.INT
        )
        else -> throw IllegalArgumentException("Enum value type should be either String or Int")
    }
}

/**
 * Casts raw enum values and allowed values to [T].
 */
@Suppress("UNCHECKED_CAST")
private inline fun <reified T : Any> RawJsonEnum.typedResolve(valuesTypes: JsonEnum.ValuesTypes): JsonEnum<T> {
    // Used only in error messages.
    val typeName = T::class.simpleName
    val castedValues = values.map {
        // Falls back to jsonName only when it is a String, so an Int enum value with no name, for
        // example jsonName 3, throws.
        val name = it.name ?: it.jsonName as? String ?: throw IllegalArgumentException("Non-string enums should define a typeName!")
        // The constant name comes from the value name, for example "MessageText" becomes
        // "MESSAGE_TEXT".
        JsonEnumValue(
            it.jsonName as? T
                ?: throw IllegalArgumentException("Type of $name value is not a $typeName!"),
            name,
            CaseFormat.UPPER_CAMEL.to(CaseFormat.UPPER_UNDERSCORE, name),
            it.description
        )
    }
    return JsonEnum(
        name, description, valuesTypes, castedValues,
        allowedValues?.map {
            it as? T
                    ?: throw IllegalArgumentException("Type of $name allowed value is not a $typeName!")
        }
            ?: castedValues.map { it.value }
    )
}

internal fun RawJsonClass.resolve(
    resolver: ApiSchemeResolver,
    resolvedValueTypes: List<ValueType> = emptyList()
): JsonClass = when {
    // Classes with a parent are rebuilt on each call, because resolveRawClass does not consult
    // resolvedClassesMap.
    parent != null -> {
        val parentClassValue = parent.classValue()

        val classValue: ClassValue = name.classValue(parentClassValue)

        val resolvedTypesMap = classValue.resolveTypeParameters(resolvedValueTypes)
        // Derives the parent's type arguments from this class's bound arguments, so generic
        // parents receive concrete types.
        val resolvedParentValueTypes = classValue.resolvedParentTypeParameters(resolvedValueTypes)

        // Recursive, so the whole ancestor chain is resolved before this class's fields.
        val resolvedParent = resolver.resolveRawClass(parentClassValue, resolvedParentValueTypes)

        // Passing the parent lets a field that redeclares a parent field be merged with it.
        val resolvedFields = fields.map { it.resolve(resolver, classValue, resolvedTypesMap, resolvedParent) }

        val fieldsSorter = JsonFieldsSorter(resolvedFields, resolvedParent.allFields)

        JsonClass(
            classValue,
            resolvedParent,
            description,
            fieldsSorter.childOnlyFields,
            fieldsSorter.orderedSuperclassesFields,
            fieldsSorter.allFieldsOrdered,
            resolver.hasChildsForClass(classValue)
        )
    }
    else -> resolver.getResolvedClass(name.classValue()) ?: run {
        val classValue: ClassValue = name.classValue()

        val resolvedTypesMap =
            classValue.resolveTypeParameters(resolvedValueTypes)
        val resolvedFields = fields.map { it.resolve(resolver, classValue, resolvedTypesMap) }
        // sortedBy is stable and puts false before true, so [a optional, b, c optional] becomes
        // [b, a, c].
        JsonClass(
            classValue,
            null,
            description,
            resolvedFields,
            emptyList(),
            resolvedFields.sortedBy { it.optional },
            resolver.hasChildsForClass(classValue)
        )
    }
}

/**
 * With a parent, a same-named parent field is merged into this one. The method then recurses
 * without a parent, so the second call builds the JsonField.
 */
private fun RawJsonField.resolve(
    resolver: ApiSchemeResolver,
    classValue: ClassValue,
    resolvedValueTypes: Map<String, ValueType>,
    parentClass: JsonClass? = null
): JsonField = parentClass?.let {
    val overridedParentThis =
        parentClass.allFields.firstOrNull { it.jsonName == jsonName }?.let { mergeWith(it) } ?: this

    overridedParentThis.resolve(resolver, classValue, resolvedValueTypes)
} ?: JsonField(
    jsonName,
    CaseFormat.LOWER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL, name ?: jsonName),
    optional ?: false,
    nullable ?: false,
    description,
    when {
        // For class Foo<T> with a field of type "T", the bound type from the map is used. Without
        // a binding, the field stays a JsonTemplateTypeStructure.
        classValue.typeParameters.any { it.typeName == type.name } ->
            resolvedValueTypes[type.name]?.shallowResolve(type.description) ?: JsonTemplateTypeStructure(
                type.name,
                type.description
            )
        else -> resolver.resolveRawStructure(type)
    }
)

/**
 * Name, url, priority and description are copied as they are. Only the body and response types go
 * through the resolver.
 */
internal fun RawApiMethod.resolve(resolver: ApiSchemeResolver) = ApiMethod(
    name,
    url,
    priority,
    description,
    bodyType.resolve(resolver),
    responseType.resolve(resolver)
)
