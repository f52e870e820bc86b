/*
 * Contract for value types. Each names itself and resolves to a JSON structure, either through an
 * ApiSchemeResolver or shallowly without one. It can also rebuild itself from a map of resolved
 * types.
 */
package ru.teldevex.api.model.valuetypes

import ru.teldevex.api.model.resolved.JsonStructure
import ru.teldevex.api.util.ApiSchemeResolver

interface ValueType {

    val typeName: String

    val baseTypeName: String

    val classForTypeImplementation: Class<*>

    fun resolve(resolver: ApiSchemeResolver, description: String? = null): JsonStructure

    fun shallowResolve(description: String? = null): JsonStructure

    fun resolveType(resolvedTypes: Map<String, ValueType>): ValueType

}
