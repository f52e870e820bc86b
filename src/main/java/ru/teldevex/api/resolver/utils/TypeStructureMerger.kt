/*
 * Merges a child type structure with its parent: the name and comment come from the child, the
 * description from the child or else the parent, and subclasses build the merged type.
 */
package ru.teldevex.api.resolver.utils

import ru.teldevex.api.common.models.structures.MergeableTypeStructure

abstract class TypeStructureMerger(open val child: MergeableTypeStructure, open val parent: MergeableTypeStructure) {

  open fun getMergedName() = child.name

  open fun getMergedDescription() = child.description ?: parent.description

  open fun getMergedComment() = child.comment

  abstract fun constructMergedType(): MergeableTypeStructure
}
