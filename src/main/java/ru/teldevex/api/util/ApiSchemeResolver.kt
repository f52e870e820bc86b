package ru.teldevex.api.util

import ru.teldevex.api.model.raw.RawApiScheme
import ru.teldevex.api.model.raw.RawJsonEnum
import ru.teldevex.api.model.resolved.ApiScheme
import ru.teldevex.api.model.resolved.JsonClass
import ru.teldevex.api.model.resolved.JsonEnum
import ru.teldevex.api.model.resolved.JsonStructure
import ru.teldevex.api.model.resolved.JsonTemplateTypeStructure
import ru.teldevex.api.model.structures.MergeableTypeStructure
import ru.teldevex.api.model.valuetypes.ValueType
import ru.teldevex.api.model.valuetypes.structure.ClassValue
import ru.teldevex.api.model.valuetypes.structure.StructureValue

class ApiSchemeResolver(private val rawApiScheme: RawApiScheme) {

    private var resolvedClassesMap = HashMap<String, JsonClass>()

    inner class UnableToResolve(typeName: String) : Exception("Unable to resolve $typeName!")

    fun resolve(): ApiScheme {
        val resolvedEnums = rawApiScheme.apiEnums.map { it.resolve() }
        val resolvedClasses = rawApiScheme.apiClasses.map { it.resolve(this) }
        // Filled only after every class is resolved, so getResolvedClass returns null for lookups
        // made while resolve() is still running.
        resolvedClasses.forEach { resolvedClassesMap[it.name.classValue().baseTypeName] = it }
        // Methods are resolved after the map is filled, so they can find already resolved classes.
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
     * Each call resolves the raw enum again; results are not cached.
     */
    fun resolveRawEnum(typeName: String): JsonEnum<*> =
            rawApiScheme.apiEnums.find { it.name == typeName }?.resolve()
                    ?: throw UnableToResolve(typeName)

    /**
     * Classes match on base type name only, so generic arguments in classValue are ignored and
     * resolvedValueTypes supplies them instead.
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
     * Template structures are checked before the general JsonStructure case, so they are resolved
     * with their description rather than passed through unchanged.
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
     * True if any raw class, or any method body or response type, names this class as parent.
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
                            val equals = it.bodyType.parent?.classValue()?.baseTypeName?.equals(baseTypeName) ?: false
                            val equals1 =
                                    it.responseType.parent?.classValue()?.baseTypeName?.equals(baseTypeName) ?: false

                            equals || equals1
                        }
    }
}
