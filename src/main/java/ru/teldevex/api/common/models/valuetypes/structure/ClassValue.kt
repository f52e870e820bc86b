/*
 * Models a class type, optionally generic and with a parent class, that the scheme resolver
 * expands into a JSON structure.
 */
package ru.teldevex.api.common.models.valuetypes.structure

import ru.teldevex.api.common.models.JsonStructure
import ru.teldevex.api.common.models.valuetypes.ValueType
import ru.teldevex.api.resolver.ApiSchemeResolver

class ClassValue(
    typeName: String,
    baseTypeName: String,
    val parent: ClassValue? = null,
    val typeParameters: List<ValueType> = emptyList(),
    val parentTypeParameters: List<ValueType> = emptyList()
) : StructureValue(typeName, baseTypeName) {

    /**
     * A class already in resolution yields only its named template structure, ending self- or
     * mutual references; otherwise the resolver builds the class with this value's own type
     * parameters.
     */
    override fun resolve(resolver: ApiSchemeResolver, description: String?, comment: String?, requestedType: ValueType): JsonStructure =
            if (resolver.isInResolution(this)) shallowResolve(description, comment)
            else resolver.resolveRawClass(this, typeParameters)

}
