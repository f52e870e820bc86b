/*
 * Merges a raw field structure into a resolved enum; the enum values and their value type come
 * only from the parent.
 */
package ru.teldevex.api.model.raw.mergers

import ru.teldevex.api.model.raw.RawJsonEnum
import ru.teldevex.api.model.raw.RawJsonFieldStructure
import ru.teldevex.api.model.resolved.JsonEnum
import ru.teldevex.api.model.resolved.JsonEnumValue
import ru.teldevex.api.util.TypeStructureMerger

class RawJsonFieldStructureEnumMerger(
    override val child: RawJsonFieldStructure,
    override val parent: JsonEnum<*>
) : TypeStructureMerger(child, parent) {

    override fun constructMergedType(): RawJsonEnum = RawJsonEnum(
        name = getMergedName(),
        description = getMergedDescription(),
        valuesType = parent.valuesTypes.typeName,
        values = parent.values.map(JsonEnumValue<*>::raw),
        allowedValues = child.allowedValues ?: parent.allowedValues
    )
}
