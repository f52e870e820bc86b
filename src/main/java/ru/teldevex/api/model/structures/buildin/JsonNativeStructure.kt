/*
 * Base for built-in JSON structures. The structure's name is taken from the native value type's
 * typeName, and the class supplies a concrete merger for each merge direction. The array, map,
 * date-time and string structures override the parent merger but keep the raw-field one.
 */
package ru.teldevex.api.model.structures.buildin

import ru.teldevex.api.model.raw.RawJsonFieldStructure
import ru.teldevex.api.model.raw.mergers.RawJsonFieldStructureTypeStructureMerger
import ru.teldevex.api.model.resolved.JsonStructure
import ru.teldevex.api.model.structures.MergeableTypeStructure
import ru.teldevex.api.model.structures.mergers.NativeStructureTypeStructureMerger
import ru.teldevex.api.model.valuetypes.buildin.NativeValueType
import ru.teldevex.api.util.TypeStructureMerger

open class JsonNativeStructure(
        override val type: NativeValueType,
        description: String? = null
) : JsonStructure(name = type.typeName, type = type, description = description) {

    /**
     * Default for plain primitives: there is no type check, so every parent yields a
     * NativeStructureTypeStructureMerger. The return type narrows the interface's nullable result
     * to non-null.
     */
    override fun mergerForParent(parent: MergeableTypeStructure): TypeStructureMerger {
        return NativeStructureTypeStructureMerger(
                childStructure = this,
                parentStructure = parent
        )
    }

    /**
     * Pairs a raw JSON field with this structure; it also narrows the interface's nullable return
     * to non-null.
     */
    override fun mergerForRawJsonFieldStructure(rawJsonFieldStructure: RawJsonFieldStructure): RawJsonFieldStructureTypeStructureMerger {
        return RawJsonFieldStructureTypeStructureMerger(
                rawJsonFieldStructure = rawJsonFieldStructure,
                typeStructure = this
        )
    }
}
