/*
 * Signals a failed child-to-parent merge; the message embeds both structures' string forms.
 */
package ru.teldevex.api.model.structures

class UnableToMergeException(
        childStructure: MergeableTypeStructure,
        parentStructure: MergeableTypeStructure
) : Exception("Unable to merge $childStructure with $parentStructure!")
