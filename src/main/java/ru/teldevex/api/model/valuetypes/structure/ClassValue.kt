package ru.teldevex.api.model.valuetypes.structure

import ru.teldevex.api.model.resolved.JsonClass
import ru.teldevex.api.model.valuetypes.ValueType
import ru.teldevex.api.util.ApiSchemeResolver

/**
 * Parent and type parameter lists default to none; full resolution goes through
 * resolver.resolveRawClass.
 */
internal class ClassValue(
    typeName: String,
    baseTypeName: String,
    val parent: ClassValue? = null,
    val typeParameters: List<ValueType> = emptyList(),
    val parentTypeParameters: List<ValueType> = emptyList()
) : StructureValue(typeName, baseTypeName) {

    override fun resolve(resolver: ApiSchemeResolver, description: String?): JsonClass = resolver.resolveRawClass(this)

}
