package ru.teldevex.api.util

import ru.teldevex.api.model.resolved.JsonField

/**
 * Sorts [ru.teldevex.api.model.resolved.JsonObjectDto] fields so that the order of Json fields is the same as the order of constructor parameters.
 * Required fields go before optional ones, because required arguments of a constructor can`t go after optional ones.
 * Within each group fields declared only in child go first, then parent fields in the parent`s order.
 */
class JsonFieldsSorter(
    childFields: List<JsonField>,
    parentFields: List<JsonField>
) {

    /**
     * All the field names of the child class
     */
    private val childFieldNames = childFields
        .map(JsonField::jsonName).toSet()

    /**
     * All the field names of the parent class in order
     */
    private val allParentFieldNames = parentFields
        .map(JsonField::jsonName)

    /**
     * [allParentFieldNames] but as set
     */
    private val allParentFieldNamesSet = allParentFieldNames.toSet()

    /**
     * Field names that are not overridden by child, but only presented in parent
     */
    private val parentOnlyFieldNames = allParentFieldNamesSet subtract childFieldNames

    /**
     * Fields which are declared only in child type, but not in parent one
     */
    val childOnlyFields = childFields.filter { it.jsonName !in allParentFieldNamesSet }

    /**
     * Fields which are presented in both child and parent types
     */
    private val overriddenParentFields = childFields.filter { it.jsonName in allParentFieldNamesSet }

    /**
     * Fields which are presented in parent type only
     */
    private val parentOnlyFields = parentOnlyFieldNames.map { name -> parentFields.first { it.jsonName == name } }

    /**
     * Order of parent class fields
     */
    private val fieldsOrderMap = allParentFieldNames.mapIndexed { index, fieldName -> fieldName to index }.toMap()

    /**
     * Parent type fields sorted by their order in parent type
     */
    private val superclassesFields = (overriddenParentFields + parentOnlyFields)
        .sortedBy { field -> fieldsOrderMap[field.jsonName] }

    /**
     * Child fields that are required
     */
    private val requiredChildFields = childOnlyFields.filter { !it.optional }

    /**
     * Parent fields that are required
     */
    private val requiredParentFields = superclassesFields.filter { !it.optional }

    /**
     * Child fields that are optional
     */
    private val optionalChildFields = childOnlyFields.filter { it.optional }

    /**
     * Parent fields that are optional
     */
    private val optionalParentFields = superclassesFields.filter { it.optional }

    /**
     * Parent fields sorted by API (required then optional)
     */
    val orderedSuperclassesFields = requiredParentFields + optionalParentFields

    /**
     * All fields sorted so their constructor arguments will have the same order as JSON fields
     */
    val allFieldsOrdered = requiredChildFields + requiredParentFields + optionalChildFields + optionalParentFields

}
