/*
 * Splits a child's and a parent's JSON fields by name into child-only fields and parent fields,
 * where a child field with the same name replaces the parent's. Parent fields keep the parent's
 * order, and the full order puts required fields before optional ones, with child fields first in
 * each group.
 */
package ru.teldevex.api.resolver.utils

import ru.teldevex.api.common.models.JsonField

class JsonFieldsSorter(childFields: List<JsonField>, parentFields: List<JsonField>) {

  private val childFieldNames = childFields.map { it.jsonName }.toSet()
  private val allParentFieldNames = parentFields.map { it.jsonName }
  private val allParentFieldNamesSet = allParentFieldNames.toSet()
  private val parentOnlyFieldNames = allParentFieldNamesSet.subtract(childFieldNames)
  val childOnlyFields = childFields.filter { !allParentFieldNamesSet.contains(it.jsonName) }
  private val overriddenParentFields = childFields.filter { allParentFieldNamesSet.contains(it.jsonName) }
  private val parentOnlyFields = parentOnlyFieldNames.map { parentField -> parentFields.first { it.jsonName == parentField } }
  private val fieldsOrderMap = allParentFieldNames.mapIndexed { index, fieldName -> fieldName to index }.toMap()
  /**
   * An overridden field takes its parent's index, so parent fields [a, b, c] and child fields [c,
   * a, d] give a, b, c here, with a and c taken from the child.
   */
  private val superclassesFields = overriddenParentFields.plus(parentOnlyFields).sortedWith(
      compareBy { fieldsOrderMap[it.jsonName] }
  )
  private val requiredChildFields = childOnlyFields.filter { !it.optional }
  private val requiredParentFields = superclassesFields.filter { !it.optional }
  private val optionalChildFields = childOnlyFields.filter { it.optional }
  private val optionalParentFields = superclassesFields.filter { it.optional }
  val orderedSuperclassesFields = requiredParentFields.plus(optionalParentFields)
  val allFieldsOrdered = requiredChildFields.plus(requiredParentFields).plus(optionalChildFields).plus(optionalParentFields)
}
