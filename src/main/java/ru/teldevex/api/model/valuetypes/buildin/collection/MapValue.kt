/*
 * Value type for maps with separate key and value types. Each operation delegates to both types
 * and combines the results into a map structure or a new MapValue.
 */
package ru.teldevex.api.model.valuetypes.buildin.collection

import ru.teldevex.api.model.resolved.JsonStructure
import ru.teldevex.api.model.structures.buildin.MapStructure
import ru.teldevex.api.model.valuetypes.ValueType
import ru.teldevex.api.util.ApiSchemeResolver

val MAP_BASE_TYPE_NAME = "Map"

class MapValue<out TKey : ValueType, out TValue : ValueType>(val keysType: TKey, val valuesType: TValue)
    : NativeCollectionValueType {

    /**
     * For a key type named K and a value type named V, this yields Map<K, V>.
     */
    override val typeName: String
        get() = "$MAP_BASE_TYPE_NAME<${keysType.typeName}, ${valuesType.typeName}>"

    override val baseTypeName: String
        get() = MAP_BASE_TYPE_NAME

    /**
     * Keys resolve before values, each with no description; the given description attaches only to
     * the map structure.
     */
    override fun resolve(resolver: ApiSchemeResolver, description: String?): JsonStructure {
        return MapStructure(
                keysType.resolve(resolver),
                valuesType.resolve(resolver),
                description
        )
    }

    override fun shallowResolve(description: String?): JsonStructure {
        return MapStructure(
                keysType.shallowResolve(),
                valuesType.shallowResolve(),
                description
        )
    }

    /**
     * Rebuilds the map with both the key and value types resolved against the same map.
     */
    override fun resolveType(resolvedTypes: Map<String, ValueType>) = MapValue(
            keysType.resolveType(resolvedTypes),
            valuesType.resolveType(resolvedTypes)
    )

}
