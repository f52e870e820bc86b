package ru.teldevex.api.common.models.structures

/**
 * Structure which has [name], [description] and [comment].
 */
interface NamedTypeStructure {

    /**
     * Also used to derive the value type in JsonStructure when none is passed.
     */
    val name: String

    val description: String?

    val comment: String?

}
