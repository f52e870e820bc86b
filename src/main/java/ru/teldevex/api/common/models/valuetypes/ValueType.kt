package ru.teldevex.api.common.models.valuetypes

import ru.teldevex.api.common.models.JsonStructure
import ru.teldevex.api.resolver.ApiSchemeResolver

/**
 * Abstraction for any type that could be used as value, it could be simple type like Int or struct.
 */
interface ValueType {

    /**
     * Base type name (without array/map suffixes).
     */
    val baseTypeName: String

    /**
     * Full type name (with array/map suffixes).
     */
    val typeName: String

    /**
     * Class that should be used to create implementation of class's struct.
     */
    val classForTypeImplementation: Class<*>

    /**
     * Resolves this type into struct.
     *
     * @param resolver Resolver what should be used for force resolve value type
     * @param description Description for struct
     * @param comment Comment for struct
     * @param requestedType Requested types from current builds that avoid cycling
     * @return Struct
     */
    fun resolve(resolver: ApiSchemeResolver, description: String?, comment: String?, requestedType: ValueType): JsonStructure

    /**
     * Resolves this type into struct, but without force resolving for value type.
     *
     * @param description Description for struct
     * @param comment Comment for struct
     * @return Struct
     */
    fun shallowResolve(description: String?, comment: String?): JsonStructure

    /**
     * Resolved types. Returns types from current model.
     *
     * @param resolvedTypes Resolved types from resolver
     * @return Resolved type
     */
    fun resolveType(resolvedTypes: Map<String, ValueType>): ValueType

}
