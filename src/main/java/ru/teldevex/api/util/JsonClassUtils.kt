/*
 * Combines a resolved class's own fields with its superclasses' fields.
 */
package ru.teldevex.api.util

import ru.teldevex.api.model.resolved.JsonClass

fun JsonClass.getAllFields() = fields + superclassesFields
