/*
 * Merges two string structures, both typed as StringStructure.
 */
package ru.teldevex.api.model.structures.mergers

import ru.teldevex.api.model.structures.buildin.StringStructure

class StringStructuresMerger(child: StringStructure,
                             parent: StringStructure)
    : EqualTypesMerger<StringStructure>(child, parent) {

    override fun constructMergedType(): StringStructure {
        // The child's length wins, and the parent's is used only when the child's is null. For
        // example, child null and parent 10 gives 10.
        return StringStructure(
                child.length ?: parent.length,
                mergedDescription
        )
    }

}
