/*
 * Describes an array by wrapping one item type. Each operation recurses into the item type and
 * wraps the result in an ArrayStructure or a new ArrayValue.
 */
package ru.teldevex.api.common.models.valuetypes.buildin.collection

import ru.teldevex.api.common.models.JsonStructure
import ru.teldevex.api.common.models.structures.buildin.ArrayStructure
import ru.teldevex.api.common.models.valuetypes.ValueType
import ru.teldevex.api.resolver.ApiSchemeResolver
import ru.teldevex.api.resolver.utils.ARRAY_LITERAL

/**
 * Buildin type for array.
 */
class ArrayValue<T : ValueType>(val itemsType: T) : NativeCollectionValueType {

    /**
     * Fixed, whatever the item type is.
     */
    override val baseTypeName: String
        get() = ARRAY_BASE_TYPE_NAME

    override val typeName: String
        get() = "${itemsType.typeName}$ARRAY_LITERAL"

    /**
     * The item gets a null description and comment, so only the array structure carries them;
     * requestedType is passed down unchanged.
     */
    override fun resolve(resolver: ApiSchemeResolver, description: String?, comment: String?, requestedType: ValueType): JsonStructure =
            ArrayStructure(itemsStructure = itemsType.resolve(resolver, null, null, requestedType), description = description, comment = comment)

    override fun shallowResolve(description: String?, comment: String?): ArrayStructure =
            ArrayStructure(itemsStructure = itemsType.shallowResolve(null, null), description = description, comment = comment)

    /**
     * Rebuilds the array around the resolved item type.
     */
    override fun resolveType(resolvedTypes: Map<String, ValueType>): ArrayValue<ValueType> =
            ArrayValue(itemsType = itemsType.resolveType(resolvedTypes))
}
