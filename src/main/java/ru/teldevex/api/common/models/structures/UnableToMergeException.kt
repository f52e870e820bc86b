/*
 * Signals that a child structure cannot be merged with the given parent structure.
 */
package ru.teldevex.api.common.models.structures

class UnableToMergeException(childStructure: MergeableTypeStructure, parentStructure: MergeableTypeStructure) :
    Exception("Unable to merge $childStructure with $parentStructure!")
