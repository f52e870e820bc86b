package ru.teldevex.api.common.models.valuetypes.structure

import ru.teldevex.api.common.models.JsonStructure
import ru.teldevex.api.common.models.JsonTemplateTypeStructure
import ru.teldevex.api.common.models.valuetypes.ValueType
import ru.teldevex.api.resolver.ApiSchemeResolver
import ru.teldevex.api.resolver.models.raw.RawJsonFieldStructure

open class StructureValue(
    override val typeName: String,
    override val baseTypeName: String
) : ValueType {

    override val classForTypeImplementation = RawJsonFieldStructure::class.java

    /**
     * A field whose type is a class being resolved at this moment, the one being built among them,
     * gets the shallow structure, so classes that refer to themselves or to each other end.
     */
    override fun resolve(resolver: ApiSchemeResolver, description: String?, comment: String?, requestedType: ValueType): JsonStructure =
            if (resolver.isInResolution(this)) shallowResolve(description, comment)
            else resolver.resolveStructure(this)

    /**
     * Yields a placeholder that names the type without resolving its fields.
     */
    override fun shallowResolve(description: String?, comment: String?): JsonTemplateTypeStructure {
        return JsonTemplateTypeStructure(typeName, description, comment)
    }

    /**
     * Swaps in the resolved type registered under typeName; an unregistered name keeps this
     * instance unchanged.
     */
    override fun resolveType(resolvedTypes: Map<String, ValueType>): ValueType {
        return resolvedTypes[typeName] ?: this
    }

}
