package ru.teldevex.api.resolver.models.structures.mergers

import ru.teldevex.api.common.models.structures.MergeableTypeStructure
import ru.teldevex.api.resolver.utils.TypeStructureMerger

/**
 * Unlike EqualTypesMerger, the parent may be any mergeable type; typed fields are read from the
 * child only.
 */
internal abstract class SameTypeMerger<T : MergeableTypeStructure>(override val child: T, parent: MergeableTypeStructure)
    : TypeStructureMerger(child, parent) {

    override abstract fun constructMergedType(): T

}
