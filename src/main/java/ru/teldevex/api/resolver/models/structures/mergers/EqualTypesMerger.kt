package ru.teldevex.api.resolver.models.structures.mergers

import ru.teldevex.api.common.models.structures.MergeableTypeStructure
import ru.teldevex.api.resolver.utils.TypeStructureMerger

/**
 * Both sides must share type T, so subclasses may read typed fields from the parent too.
 */
internal abstract class EqualTypesMerger<T : MergeableTypeStructure>(override val child: T, override val parent: T)
    : TypeStructureMerger(child, parent) {

    override abstract fun constructMergedType(): T

}
