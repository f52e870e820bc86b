/*
 * Builds display titles for methods, classes and enums by appending " - description" to the url or
 * name when a description exists.
 */
package ru.teldevex.api.generator.webdocumentation.utils

import ru.teldevex.api.common.models.ApiMethod
import ru.teldevex.api.common.models.JsonClass
import ru.teldevex.api.common.models.JsonEnum
import ru.teldevex.api.common.models.structures.NamedTypeStructure

/**
 * For example, the description "Login" gives " - Login", and a null description gives an empty
 * string, so the title is just the url or name.
 */
private val NamedTypeStructure.additionalDescription: String
    get() = description?.let { " - $it" } ?: ""

val ApiMethod.documentationTitle: String
    get() = "$url${additionalDescription}"

val JsonClass.documentationTitle: String
    get() = "${type.baseTypeName}${additionalDescription}"

val JsonEnum<*>.documentationTitle: String
    get() = "$name$additionalDescription"
