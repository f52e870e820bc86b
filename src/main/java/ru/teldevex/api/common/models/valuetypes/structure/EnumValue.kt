/*
 * Models an enum type whose base type name is its own name.
 */
package ru.teldevex.api.common.models.valuetypes.structure

import ru.teldevex.api.common.models.JsonEnum
import ru.teldevex.api.common.models.valuetypes.ValueType
import ru.teldevex.api.resolver.ApiSchemeResolver

class EnumValue(
    typeName: String
) : StructureValue(typeName, typeName) {

    /**
     * No in-resolution check is made here; the resolver is asked for the enum by name on every
     * call.
     */
    override fun resolve(resolver: ApiSchemeResolver, description: String?, comment: String?, requestedType: ValueType): JsonEnum<*> =
            resolver.resolveRawEnum(typeName)

}
