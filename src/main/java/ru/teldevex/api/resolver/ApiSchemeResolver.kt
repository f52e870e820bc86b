/*
 * Turns a raw API scheme into a resolved ApiScheme. Enums become typed JsonEnum values, classes
 * become JsonClass trees with their parents' fields merged and ordered, and methods get resolved
 * body and response classes. ApiSchemeResolver drives the work, and the extension functions below
 * call back into it to find raw enums and classes by base type name, recursing through parents and
 * field types. It keeps two pieces of state: a cache of parentless classes, which is filled only
 * after every class is resolved, and a stack of the classes currently being resolved, which
 * resolving pushes and pops.
 */
package ru.teldevex.api.resolver

import com.google.common.base.CaseFormat
import ru.teldevex.api.common.models.ApiMethod
import ru.teldevex.api.common.models.ApiScheme
import ru.teldevex.api.common.models.JsonClass
import ru.teldevex.api.common.models.JsonEnum
import ru.teldevex.api.common.models.JsonEnumValue
import ru.teldevex.api.common.models.JsonField
import ru.teldevex.api.common.models.JsonStructure
import ru.teldevex.api.common.models.JsonTemplateTypeStructure
import ru.teldevex.api.common.models.structures.MergeableTypeStructure
import ru.teldevex.api.common.models.valuetypes.ValueType
import ru.teldevex.api.common.models.valuetypes.structure.ClassValue
import ru.teldevex.api.common.models.valuetypes.structure.StructureValue
import ru.teldevex.api.resolver.models.raw.RawApiMethod
import ru.teldevex.api.resolver.models.raw.RawApiScheme
import ru.teldevex.api.resolver.models.raw.RawJsonClass
import ru.teldevex.api.resolver.models.raw.RawJsonEnum
import ru.teldevex.api.resolver.models.raw.RawJsonField
import ru.teldevex.api.resolver.utils.JsonFieldsSorter
import ru.teldevex.api.resolver.utils.classValue
import ru.teldevex.api.resolver.utils.getAllFields
import ru.teldevex.api.resolver.utils.getValueType
import ru.teldevex.api.resolver.utils.resolveTypeParameters
import ru.teldevex.api.resolver.utils.resolvedParentTypeParameters

class ApiSchemeResolver(private val rawApiScheme: RawApiScheme, private val packageName: String?) {

    /**
     * Thrown when no raw enum or class matches a name; resolveStructure catches it to try the next
     * kind of structure.
     */
    inner class UnableToResolve(typeName: String) : Exception("Unable to resolve $typeName!")

    /**
     * Keyed by base type name. It is empty while resolve() maps the classes, so only method
     * resolution and later calls can hit it; classes sharing a base name overwrite one another
     * here.
     */
    private var resolvedClassesMap: HashMap<String, JsonClass> = hashMapOf()

    /**
     * Base type names of the classes being resolved at this moment, innermost last. A field whose
     * type is one of them gets the shallow structure, so classes that refer to each other end.
     */
    private val classesInResolution = mutableListOf<String>()

    /**
     * Only the base name is compared, so the same class with different type arguments still counts
     * as in resolution.
     */
    fun isInResolution(valueType: ValueType) = valueType.baseTypeName in classesInResolution

    /**
     * The pop is in finally so the stack stays balanced even when resolve throws, as it does when
     * resolveStructure's class attempt fails and is caught.
     */
    fun <T> resolving(classValue: ClassValue, resolve: () -> T): T {
        classesInResolution.add(classValue.baseTypeName)
        try {
            return resolve()
        } finally {
            classesInResolution.removeAt(classesInResolution.lastIndex)
        }
    }

    /**
     * Enums first, then classes, then the cache is filled, and methods last, so parentless method
     * body and response classes come from the cache.
     */
    fun resolve(): ApiScheme {
        val resolvedEnums: List<JsonEnum<*>> = rawApiScheme.apiEnums.map { it.resolve(packageName) }
        val resolvedClasses: List<JsonClass> = rawApiScheme.apiClasses.map { it.resolve(this, emptyList(), packageName) }

        resolvedClasses.forEach { resolvedClassesMap[it.name.classValue().baseTypeName] = it }

        val resolvedMethods = rawApiScheme.apiMethods.mapValues { methods ->
            methods.value.map { it.resolve(this, packageName) }
        }

        return ApiScheme(
            apiClasses = resolvedClasses,
            apiEnums = resolvedEnums,
            apiMethods = resolvedMethods,
            apiMain = rawApiScheme.apiMain,
            generationMetaInfo = rawApiScheme.generationMetaInfo,
            packageName = packageName
        )
    }

    /**
     * Each call resolves the enum again from the first raw enum with that name; nothing is cached.
     */
    fun resolveRawEnum(typeName: String): JsonEnum<*> {
        return rawApiScheme.apiEnums.firstOrNull { it.name == typeName }?.resolve(packageName) ?: throw UnableToResolve(typeName)
    }

    fun resolveRawClass(
        classValue: ClassValue,
        resolvedValueTypes: List<ValueType> = emptyList()
    ): JsonClass {
        // Matches on base name only; type arguments come from resolvedValueTypes, not from
        // classValue.
        return rawApiScheme.apiClasses.firstOrNull { it.name.classValue().baseTypeName == classValue.baseTypeName }
            ?.resolve(this, resolvedValueTypes, packageName) ?: throw UnableToResolve(classValue.baseTypeName)
    }

    fun getResolvedClass(classValue: ClassValue): JsonClass? {
        return resolvedClassesMap[classValue.baseTypeName]
    }

    /**
     * Only UnableToResolve is caught, so errors such as a bad enum value type still propagate.
     */
    fun resolveStructure(structureValue: StructureValue): JsonStructure {
        val type = structureValue.typeName
        // Enums are looked up first, classes only when no enum matches
        return try { resolveRawEnum(type) } catch (e: UnableToResolve) { null }
            ?: try { resolveRawClass(type.classValue()) } catch (e: UnableToResolve) { null }
            ?: throw UnableToResolve(type)
    }

    /**
     * A template structure is resolved against the requested type, an already resolved structure
     * is returned as it is, and any other structure is resolved through the value type parsed from
     * its name.
     */
    fun resolveRawStructure(typeStructure: MergeableTypeStructure, requestedType: ValueType): JsonStructure {
        return when (typeStructure) {
            is JsonTemplateTypeStructure -> typeStructure.type.resolve(
                this,
                typeStructure.description,
                typeStructure.comment,
                requestedType
            )
            is JsonStructure -> typeStructure
            is RawJsonEnum -> typeStructure.resolve(packageName)
            else -> typeStructure.name.getValueType().resolve(
                this,
                typeStructure.description,
                typeStructure.comment,
                requestedType
            )
        }
    }

    /**
     * Any raw class or any method body or response type naming this class as its parent makes this
     * true; the non-short-circuit or runs both scans every time.
     */
    fun hasChildrenForClass(classValue: ClassValue): Boolean {
        val baseTypeName = classValue.baseTypeName
        return rawApiScheme.apiClasses.any { it.parent?.classValue()?.baseTypeName == baseTypeName } or
                rawApiScheme.apiMethods.values.flatten().any {
            (it.bodyType.parent?.classValue()?.baseTypeName == baseTypeName) or
                    (it.responseType.parent?.classValue()?.baseTypeName == baseTypeName)
        }
    }
}

/**
 * The raw values type string is compared with the type names of STRING and INT; any other value
 * type fails.
 */
fun RawJsonEnum.resolve(packageName: String?) =
        when (valuesType) {
            JsonEnum.ValuesTypes.STRING.typeName -> typedResolve<String>(JsonEnum.ValuesTypes.STRING,
                    packageName)
            JsonEnum.ValuesTypes.INT.typeName -> typedResolve<Int>(JsonEnum.ValuesTypes.INT,
                    packageName)
            else -> throw IllegalArgumentException("Enum value type should be either String or Int")
        }

/**
 * T's simple name is used only to build error messages.
 */
private inline fun <reified T : Any> RawJsonEnum.typedResolve(valuesTypes: JsonEnum.ValuesTypes, packageName: String? = null): JsonEnum<T> {
    val typeName = T::class.simpleName

    // The constant name is converted from UpperCamel to UPPER_UNDERSCORE, so "SomeValue" becomes
    // "SOME_VALUE". A jsonName that is not a T throws.
    val castedValues = values.map {
        val enumValueName = it.name ?: it.jsonName as? String
        ?: throw IllegalArgumentException("Non-string enums should define a name!")
        (it.jsonName as? T ?: throw IllegalArgumentException("Type of $enumValueName value is not a $typeName!"))
                .let { value: T ->
                    JsonEnumValue(value, enumValueName, CaseFormat.UPPER_CAMEL.to(CaseFormat.UPPER_UNDERSCORE, enumValueName), it.description)
                }
    }

    // When no allowed values are given, every declared value is allowed.
    return JsonEnum<T>(
            name,
            description,
            comment,
            valuesTypes,
            values = castedValues,
            allowedValues = allowedValues?.map {
                (it as? T ?: throw IllegalArgumentException("Type of $name allowed value is not a $typeName!"))
            } ?: castedValues.map { enum -> enum.value },
            packageName = packageName)
}

/**
 * The class's base name stays on the resolution stack while its fields are resolved.
 */
fun RawJsonClass.resolve(
        resolver: ApiSchemeResolver,
        resolvedValueTypes: List<ValueType> = emptyList(),
        packageName: String? = null): JsonClass =
        resolver.resolving(name.classValue()) { resolveJsonClass(resolver, resolvedValueTypes, packageName) }

private fun RawJsonClass.resolveJsonClass(
        resolver: ApiSchemeResolver,
        resolvedValueTypes: List<ValueType>,
        packageName: String?): JsonClass {
    if (parent != null) {
        val parentClassValue = parent.classValue()
        // The child's class value is built with the parent's class value.
        val classValue = name.classValue(parentClassValue)

        // Maps the class's type parameter names to the given type arguments.
        val resolvedTypesMap = classValue.resolveTypeParameters(resolvedValueTypes)

        val resolvedParentTypeParameters = classValue.resolvedParentTypeParameters(resolvedValueTypes)
        // The parent is resolved afresh with type arguments derived from the child's, not taken
        // from the cache, and this recurses up the whole parent chain.
        val rawResolvedParent = resolver.resolveRawClass(parentClassValue, resolvedParentTypeParameters)

        val jsonFields = fields.map {
            it.resolve(resolver, classValue, resolvedTypesMap, rawResolvedParent)
        }

        // Splits the fields into those declared only in the child, the superclass fields in order,
        // and a combined ordering.
        val sorter = JsonFieldsSorter(jsonFields, rawResolvedParent.getAllFields())
        return JsonClass(
                type = classValue,
                parent = rawResolvedParent,
                description = description,
                comment = comment,
                fields = sorter.childOnlyFields,
                superclassesFields = sorter.orderedSuperclassesFields,
                allFieldsOrdered = sorter.allFieldsOrdered,
                hasChilds = resolver.hasChildrenForClass(classValue),
                packageName = packageName)
    }

    // Parentless classes are cached by the resolver; a class asked for with type arguments is
    // resolved again with them.
    if (resolvedValueTypes.isEmpty()) resolver.getResolvedClass(name.classValue())?.let {
        return it
    }

    val classValue = name.classValue()
    val resolvedTypesMap = classValue.resolveTypeParameters(resolvedValueTypes)
    // A parentless class passes no parent class, so no field merging takes place.
    val jsonFields = fields.map {
        it.resolve(resolver, classValue, resolvedTypesMap)
    }
    // The sort is stable and false sorts before true, so required fields come first and each group
    // keeps its declaration order.
    return JsonClass(
            type = classValue,
            parent = null,
            description = description,
            comment = comment,
            fields = jsonFields,
            superclassesFields = emptyList(),
            allFieldsOrdered = jsonFields.sortedWith(compareBy(JsonField::optional)),
            hasChilds = resolver.hasChildrenForClass(classValue),
            packageName = packageName)
}

private fun RawJsonField.resolve(
        resolver: ApiSchemeResolver,
        classValue: ClassValue,
        resolvedValueTypes: Map<String, ValueType>,
        parentClass: JsonClass? = null): JsonField {
    if (parentClass != null) {
        // a field redeclared in the child is merged with the parent's field of the same json name
        val parentField = parentClass.getAllFields().find { jsonName == it.jsonName }
                ?: return resolve(resolver, classValue, resolvedValueTypes)
        // The merged field is resolved again without a parent, so merging happens only once.
        return mergeWith(parentField).resolve(resolver, classValue, resolvedValueTypes)
    }

    val typeName = type.name
    val resolvedType =
            if (classValue.typeParameters.any { it.typeName == typeName }) {
                resolvedValueTypes[typeName]?.shallowResolve(
                        type.description,
                        type.comment
                ) ?: JsonTemplateTypeStructure(
                        typeName,
                        type.description,
                        type.comment
                )
            } else {
                // Other types are resolved against this class as the requested type.
                resolver.resolveRawStructure(type, classValue)
            }

    // The Kotlin name falls back to the json name and is converted from lower_underscore to
    // lowerCamel, so "user_id" becomes "userId".
    val guessName = name ?: jsonName

    // A missing optional or nullable flag defaults to false.
    return JsonField(
            jsonName = jsonName,
            name = CaseFormat.LOWER_UNDERSCORE.to(CaseFormat.LOWER_CAMEL, guessName),
            optional = optional ?: false,
            nullable = nullable ?: false,
            description = description,
            type = resolvedType)
}

/**
 * Body and response classes are resolved with no type arguments, so parentless ones are served
 * from the resolver's cache.
 */
fun RawApiMethod.resolve(
        resolver: ApiSchemeResolver,
        packageName: String? = null) = ApiMethod(
        name = name,
        url = url,
        priority = priority,
        description = description,
        comment = comment,
        bodyType = bodyType.resolve(resolver, packageName = packageName),
        responseType = responseType.resolve(resolver, packageName = packageName),
        packageName = packageName)
