/*
 * Base contract: each structure exposes a name and an optional description.
 */
package ru.teldevex.api.model.structures

interface NamedTypeStructure {

    val name: String
    val description: String?

}
