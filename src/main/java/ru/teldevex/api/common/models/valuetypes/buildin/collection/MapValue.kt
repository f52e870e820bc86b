/*
 * Describes a map by a key type and a value type. Every operation recurses into both, keys first,
 * and combines the two results into a MapStructure or a new MapValue.
 */
package ru.teldevex.api.common.models.valuetypes.buildin.collection

import ru.teldevex.api.common.models.JsonStructure
import ru.teldevex.api.common.models.structures.buildin.MapStructure
import ru.teldevex.api.common.models.valuetypes.ValueType
import ru.teldevex.api.resolver.ApiSchemeResolver

/**
 * Buildin type for map.
 */
class MapValue<TKey : ValueType, TValue : ValueType>(val keysType: TKey, val valuesType: TValue) : NativeCollectionValueType {

    override val baseTypeName: String
        get() = MAP_BASE_TYPE_NAME

    /**
     * With IntValue keys and StringValue values this gives "Map<Int, String>".
     */
    override val typeName: String
        get() = "$baseTypeName<${keysType.typeName}, ${valuesType.typeName}>"

    /**
     * The key and value structures get a null description and comment, so only the map structure
     * carries them; requestedType is forwarded to both.
     */
    override fun resolve(resolver: ApiSchemeResolver, description: String?, comment: String?, requestedType: ValueType): JsonStructure =
            MapStructure(
                    keysStructure = keysType.resolve(resolver, null, null, requestedType),
                    valuesStructure = valuesType.resolve(resolver, null, null, requestedType),
                    description = description,
                    comment = comment
            )

    override fun shallowResolve(description: String?, comment: String?): MapStructure =
            MapStructure(
                    keysStructure = keysType.shallowResolve(null, null),
                    valuesStructure = valuesType.shallowResolve(null, null),
                    description = description,
                    comment = comment
            )

    /**
     * Rebuilds the map with both sides resolved against the same lookup table.
     */
    override fun resolveType(resolvedTypes: Map<String, ValueType>): MapValue<ValueType, ValueType> =
            MapValue(
                    keysType = keysType.resolveType(resolvedTypes),
                    valuesType = valuesType.resolveType(resolvedTypes)
            )
}
