package ru.teldevex.api.resolver.utils

import ru.teldevex.api.common.models.JsonClass
import ru.teldevex.api.common.models.JsonField

/**
 * Own fields come before superclass fields.
 */
internal fun JsonClass.getAllFields(): List<JsonField> =
    fields + superclassesFields
