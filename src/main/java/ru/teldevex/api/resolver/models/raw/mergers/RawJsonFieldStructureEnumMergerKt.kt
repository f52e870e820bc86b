/*
 * Converts a JsonEnumValue into a RawJsonEnumValue with the same value, name and description.
 */
package ru.teldevex.api.resolver.models.raw.mergers

import ru.teldevex.api.common.models.JsonEnumValue
import ru.teldevex.api.resolver.models.raw.RawJsonEnumValue

internal fun JsonEnumValue<*>.getRaw(): RawJsonEnumValue {
    return RawJsonEnumValue(value, name, description)
}
