/*
 * Base for mergers whose child and parent are both of type T, so subclasses can read typed fields
 * of each and must return T.
 */
package ru.teldevex.api.model.structures.mergers

import ru.teldevex.api.model.structures.MergeableTypeStructure
import ru.teldevex.api.util.TypeStructureMerger

abstract class EqualTypesMerger<out T : MergeableTypeStructure>(override val child: T, override val parent: T) :
        TypeStructureMerger(child, parent) {

    abstract override fun constructMergedType(): T

}
