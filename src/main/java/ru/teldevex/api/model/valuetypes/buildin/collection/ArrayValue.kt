/*
 * Value type for arrays of one item type. Naming, both kinds of resolution and type resolution
 * each delegate to the item type and wrap the result as an array.
 */
package ru.teldevex.api.model.valuetypes.buildin.collection

import ru.teldevex.api.model.structures.buildin.ArrayStructure
import ru.teldevex.api.model.valuetypes.ValueType
import ru.teldevex.api.util.ApiSchemeResolver
import ru.teldevex.api.util.ARRAY_LITERAL

val ARRAY_BASE_TYPE_NAME = "Array"

class ArrayValue<out T : ValueType>(val itemsType: T) : NativeCollectionValueType {

    override val typeName: String
        get() = "${itemsType.typeName}$ARRAY_LITERAL"

    override val baseTypeName: String
        get() = ARRAY_BASE_TYPE_NAME

    /**
     * The item type resolves with no description; the given description goes only on the array
     * structure.
     */
    override fun resolve(resolver: ApiSchemeResolver, description: String?): ArrayStructure {
        return ArrayStructure(
                itemsType.resolve(resolver),
                description
        )
    }

    override fun shallowResolve(description: String?): ArrayStructure {
        return ArrayStructure(
                itemsType.shallowResolve(),
                description
        )
    }

    /**
     * Returns a new ArrayValue over the resolved item type, so nested arrays resolve level by
     * level.
     */
    override fun resolveType(resolvedTypes: Map<String, ValueType>) = ArrayValue(
            itemsType.resolveType(resolvedTypes)
    )

}
