package ru.teldevex.api.model.valuetypes.structure

import ru.teldevex.api.model.raw.RawJsonFieldStructure
import ru.teldevex.api.model.resolved.JsonStructure
import ru.teldevex.api.model.resolved.JsonTemplateTypeStructure
import ru.teldevex.api.model.valuetypes.ValueType
import ru.teldevex.api.util.ApiSchemeResolver

internal open class StructureValue(
    override val typeName: String,
    override val baseTypeName: String
) : ValueType {

    override val classForTypeImplementation = RawJsonFieldStructure::class.java

    override fun resolve(resolver: ApiSchemeResolver, description: String?): JsonStructure = resolver.resolveStructure(this)

    /**
     * Yields a placeholder that names the type without resolving its fields.
     */
    override fun shallowResolve(description: String?): JsonTemplateTypeStructure {
        return JsonTemplateTypeStructure(typeName, description)
    }

    /**
     * Swaps in the resolved type registered under typeName; an unregistered name keeps this
     * instance unchanged.
     */
    override fun resolveType(resolvedTypes: Map<String, ValueType>): ValueType {
        return resolvedTypes[typeName] ?: this
    }

}
