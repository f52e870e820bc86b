/*
 * Merges a raw field structure with a resolved JsonEnum parent into a RawJsonEnum, taking its
 * name, description and comment from the base merger.
 */
package ru.teldevex.api.resolver.models.raw.mergers

import ru.teldevex.api.common.models.JsonEnum
import ru.teldevex.api.common.models.JsonEnumValue
import ru.teldevex.api.resolver.models.raw.RawJsonEnum
import ru.teldevex.api.resolver.models.raw.RawJsonFieldStructure
import ru.teldevex.api.resolver.utils.TypeStructureMerger

internal class RawJsonFieldStructureEnumMerger(
    override val child: RawJsonFieldStructure,
    override val parent: JsonEnum<*>,
) : TypeStructureMerger(child, parent) {

    override fun constructMergedType(): RawJsonEnum {
        // The value type and values come only from the parent. The child overrides allowedValues,
        // and when it has none the parent's are kept.
        return RawJsonEnum(
            name = getMergedName(),
            description = getMergedDescription(),
            comment = getMergedComment(),
            valuesType = parent.valuesTypes.typeName,
            values = parent.values.map(JsonEnumValue<*>::getRaw),
            allowedValues = child.allowedValues ?: parent.allowedValues
        )
    }
}
