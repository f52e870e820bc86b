package ru.teldevex.api.common.models

import ru.teldevex.api.common.models.structures.MergeableTypeStructure
import ru.teldevex.api.common.models.valuetypes.ValueType
import ru.teldevex.api.resolver.models.raw.RawJsonFieldStructure
import ru.teldevex.api.resolver.utils.TypeStructureMerger
import ru.teldevex.api.resolver.utils.getValueType

/**
 * Api value with name. It also can have [description] and [comment]. [type] is calculated by [name]. But [type] can be owerrided in
 * child class.
 */
open class JsonStructure(
    override val name: String,
    open val type: ValueType = name.getValueType(),
    override val description: String?,
    override val comment: String?
) : MergeableTypeStructure {

    /**
     * Returns null, so a plain structure is never merged with a raw field; subclasses that take
     * part in merging override this.
     */
    override fun mergerForRawJsonFieldStructure(rawJsonFieldStructure: RawJsonFieldStructure): TypeStructureMerger? {
        return null
    }

    /**
     * Returns null, so by default no parent merge exists; a plain structure cannot extend a
     * parent.
     */
    override fun mergerForParent(parent: MergeableTypeStructure): TypeStructureMerger? {
        return null
    }
}
