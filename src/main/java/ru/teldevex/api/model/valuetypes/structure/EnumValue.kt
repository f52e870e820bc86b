package ru.teldevex.api.model.valuetypes.structure

import ru.teldevex.api.model.resolved.JsonEnum
import ru.teldevex.api.util.ApiSchemeResolver

internal class EnumValue(
    typeName: String
) : StructureValue(typeName, typeName) {

    /**
     * Enums have no generic base, so typeName is used for both names and for the lookup.
     */
    override fun resolve(resolver: ApiSchemeResolver, description: String?): JsonEnum<*> = resolver.resolveRawEnum(typeName)

}
