package ru.teldevex.api.util

import ru.teldevex.api.model.structures.MergeableTypeStructure

/**
 * Used to create merged type from child and parent ones, child`s values take precedence
 */
abstract class TypeStructureMerger(
    open val child: MergeableTypeStructure,
    open val parent: MergeableTypeStructure
) {

    /**
     * Name of the child
     */
    open val mergedName get() = child.name

    /**
     * Use child`s description if it is presented or parent's
     */
    open val mergedDescription get() = child.description ?: parent.description

    /**
     * Return new type by merging parent with child
     */
    abstract fun constructMergedType(): MergeableTypeStructure

}
