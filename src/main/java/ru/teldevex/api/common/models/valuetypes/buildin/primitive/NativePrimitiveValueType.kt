/*
 * Base for the primitive singletons. Subclasses supply a name, an implementation class and
 * shallowResolve; full resolution and type resolution are trivial here.
 */
package ru.teldevex.api.common.models.valuetypes.buildin.primitive

import ru.teldevex.api.common.models.JsonStructure
import ru.teldevex.api.common.models.valuetypes.ValueType
import ru.teldevex.api.common.models.valuetypes.buildin.NativeValueType
import ru.teldevex.api.resolver.ApiSchemeResolver

/**
 * Abstraction for primitive types (Bool, Int, Long, Double, Decimal, String, DateTime).
 */
abstract class NativePrimitiveValueType(override val typeName: String) : NativeValueType {

    /**
     * Primitive names carry no suffixes, so both names match.
     */
    override val baseTypeName: String
        get() = typeName

    /**
     * The resolver and requestedType go unused; only shallowResolve decides the structure.
     */
    override fun resolve(resolver: ApiSchemeResolver, description: String?, comment: String?, requestedType: ValueType): JsonStructure =
            shallowResolve(description, comment)

    /**
     * Returns itself and ignores resolvedTypes.
     */
    override fun resolveType(resolvedTypes: Map<String, ValueType>): NativePrimitiveValueType = this
}
