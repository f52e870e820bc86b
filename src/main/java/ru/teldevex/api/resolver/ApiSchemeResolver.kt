package ru.teldevex.api.resolver

import ru.teldevex.api.common.models.ApiScheme
import ru.teldevex.api.common.models.JsonClass
import ru.teldevex.api.common.models.JsonEnum
import ru.teldevex.api.common.models.JsonStructure
import ru.teldevex.api.common.models.JsonTemplateTypeStructure
import ru.teldevex.api.common.models.structures.MergeableTypeStructure
import ru.teldevex.api.common.models.valuetypes.ValueType
import ru.teldevex.api.common.models.valuetypes.structure.ClassValue
import ru.teldevex.api.common.models.valuetypes.structure.StructureValue
import ru.teldevex.api.resolver.models.raw.RawApiScheme
import ru.teldevex.api.resolver.models.raw.RawJsonEnum
import ru.teldevex.api.resolver.utils.classValue
import ru.teldevex.api.resolver.utils.getValueType

class ApiSchemeResolver(private val rawApiScheme: RawApiScheme, private val packageName: String?) {

    /**
     * Inner so each failure belongs to the resolver that raised it; the message carries the
     * unresolved name.
     */
    inner class UnableToResolve(typeName: String) : Exception("Unable to resolve $typeName!")

    private var resolvedClassesMap: HashMap<String, JsonClass> = hashMapOf()

    fun resolve(): ApiScheme {
        val resolvedEnums: List<JsonEnum<*>> = rawApiScheme.apiEnums.map { it.resolve(packageName) }
        val resolvedClasses: List<JsonClass> = rawApiScheme.apiClasses.map { it.resolve(this, emptyList(), packageName) }

        /**
         * The map is filled only after every class is resolved, so getResolvedClass returns null
         * for any lookup made while resolving classes; methods are resolved afterwards and can see
         * all classes.
         */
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

    fun resolveRawEnum(typeName: String): JsonEnum<*> {
        // Re-resolves the raw enum on each call; a missing name surfaces as UnableToResolve, which
        // resolveStructure catches to fall back to classes.
        return rawApiScheme.apiEnums.firstOrNull { it.name == typeName }?.resolve(packageName) ?: throw UnableToResolve(typeName)
    }

    fun resolveRawClass(
        classValue: ClassValue,
        resolvedValueTypes: List<ValueType> = emptyList()
    ): JsonClass {
        // Matches on baseTypeName only, so generic arguments in classValue are ignored and the raw
        // class is resolved again with resolvedValueTypes on every call instead of being cached.
        return rawApiScheme.apiClasses.firstOrNull { it.name.classValue().baseTypeName == classValue.baseTypeName }
            ?.resolve(this, resolvedValueTypes, packageName) ?: throw UnableToResolve(classValue.baseTypeName)
    }

    fun getResolvedClass(classValue: ClassValue): JsonClass? {
        return resolvedClassesMap[classValue.baseTypeName]
    }

    fun resolveStructure(structureValue: StructureValue): JsonStructure {
        val type = structureValue.typeName
        // Enums are looked up first, classes only when no enum matches
        return try { resolveRawEnum(type) } catch (e: UnableToResolve) { null }
            ?: try { resolveRawClass(type.classValue()) } catch (e: UnableToResolve) { null }
            ?: throw UnableToResolve(type)
    }

    fun resolveRawStructure(typeStructure: MergeableTypeStructure, requestedType: ValueType): JsonStructure {
        // JsonStructure is returned as is; templates and other raw structures are resolved through
        // their value type with the requested type passed along.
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

    fun hasChildrenForClass(classValue: ClassValue): Boolean {
        val baseTypeName = classValue.baseTypeName
        // Non-short-circuit or: apiMethods is scanned even when a class already names this one as
        // parent; the result is the same either way.
        return rawApiScheme.apiClasses.any { it.parent?.classValue()?.baseTypeName == baseTypeName } or
                rawApiScheme.apiMethods.values.flatten().any {
            (it.bodyType.parent?.classValue()?.baseTypeName == baseTypeName) or
                    (it.responseType.parent?.classValue()?.baseTypeName == baseTypeName)
        }
    }
}
