/*
 * Base for structures built on a native value type. The type's typeName becomes the structure
 * name, and the same type object fills the type property. Subclasses inherit generic mergers for
 * parents and raw fields, and override the parent case where they need a type-specific merger.
 */
package ru.teldevex.api.common.models.structures.buildin

import ru.teldevex.api.common.models.JsonStructure
import ru.teldevex.api.common.models.structures.MergeableTypeStructure
import ru.teldevex.api.common.models.valuetypes.buildin.NativeValueType
import ru.teldevex.api.resolver.models.raw.RawJsonFieldStructure
import ru.teldevex.api.resolver.models.raw.mergers.RawJsonFieldStructureTypeStructureMerger
import ru.teldevex.api.resolver.models.structures.mergers.NativeStructureTypeStructureMerger
import ru.teldevex.api.resolver.utils.TypeStructureMerger

/**
 * Structure which based on native [type].
 */
open class JsonNativeStructure(
    override val type: NativeValueType,
    description: String? = null,
    comment: String? = null
) : JsonStructure(type.typeName, type, description, comment) {

    /**
     * Parents of any kind are accepted here without a type check.
     */
    override fun mergerForParent(parent: MergeableTypeStructure): TypeStructureMerger {
        return NativeStructureTypeStructureMerger(this, parent)
    }

    override fun mergerForRawJsonFieldStructure(rawJsonFieldStructure: RawJsonFieldStructure): TypeStructureMerger {
        return RawJsonFieldStructureTypeStructureMerger(rawJsonFieldStructure, this)
    }
}
