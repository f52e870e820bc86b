package ru.teldevex.api.resolver.models.raw

import ru.teldevex.api.common.models.structures.MergeableTypeStructure

/**
 * Generalized class to represent json-structure that has name, additionally properties and can be set as type for some field.
 * The problem is that there are structures that has such properties but intersect only in set of ancestors nodes in hierarchy.
 * So something like property-delegation are used there.
 *
 * @see ru.teldevex.api.common.models.structures.TypeStructure
 */
class RawJsonFieldStructure(

    name: String,
    description: String?,
    comment: String?,

    /**
     * Type of parent (for future converting to type structure).
     */
    val parent: String?,

    /**
     * Data fields of json type represented.
     * Also could be used to extend such parent from [parent].
     */
    val fields: List<RawJsonField>?,

    /**
     * List of allowed JSON values.
     */
    val allowedValues: List<Any>?

) : RawJsonStructure(name, description, comment) {

    /**
     * Second step of double dispatch: the parent decides how to merge with this structure, so the
     * pairing is resolved by both runtime types.
     */
    override fun mergerForParent(parent: MergeableTypeStructure) = parent.mergerForRawJsonFieldStructure(this)

}
