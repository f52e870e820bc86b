/*
 * Shared base for built-in primitives, where resolution needs neither the resolver nor type
 * arguments, so each subclass supplies only its name, structure class and shallowResolve.
 */
package ru.teldevex.api.model.valuetypes.buildin.primitive

import ru.teldevex.api.model.resolved.JsonStructure
import ru.teldevex.api.model.valuetypes.ValueType
import ru.teldevex.api.model.valuetypes.buildin.NativeValueType
import ru.teldevex.api.util.ApiSchemeResolver

internal abstract class NativePrimitiveValueType(
    override val typeName: String
) : NativeValueType {

    /**
     * Primitives have no generic base, so the base name equals the type name.
     */
    override val baseTypeName: String
        get() = typeName

    /**
     * The resolver is ignored; the result comes straight from the subclass's shallowResolve.
     */
    override fun resolve(resolver: ApiSchemeResolver, description: String?): JsonStructure = shallowResolve(description)

    /**
     * Primitives take no type parameters, so substitution returns this same instance whatever the
     * map holds.
     */
    override fun resolveType(resolvedTypes: Map<String, ValueType>) = this

}
