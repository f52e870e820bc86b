/*
 * Base for resolved types. By default it derives its value type from the name through getValueType
 * and refuses both kinds of merge.
 */
package ru.teldevex.api.model.resolved

import ru.teldevex.api.model.raw.RawJsonFieldStructure
import ru.teldevex.api.model.structures.MergeableTypeStructure
import ru.teldevex.api.model.valuetypes.ValueType
import ru.teldevex.api.util.TypeStructureMerger
import ru.teldevex.api.util.getValueType

open class JsonStructure(
    override val name: String,
    open val type: ValueType = getValueType(name),
    override val description: String? = null
) : MergeableTypeStructure {

    /**
     * Null means no merger is offered; subclasses override this to supply one.
     */
    override fun mergerForRawJsonFieldStructure(rawJsonFieldStructure: RawJsonFieldStructure): TypeStructureMerger? = null

    override fun mergerForParent(parent: MergeableTypeStructure): TypeStructureMerger? = null
}
