/*
 * Base for mergers whose child has type T while the parent may be any mergeable structure, so only
 * the child is typed.
 */
package ru.teldevex.api.model.structures.mergers

import ru.teldevex.api.model.structures.MergeableTypeStructure
import ru.teldevex.api.util.TypeStructureMerger

abstract class SameTypeMerger<out T : MergeableTypeStructure>(override val child: T, parent: MergeableTypeStructure) :
        TypeStructureMerger(child, parent) {

    abstract override fun constructMergedType(): T

}
