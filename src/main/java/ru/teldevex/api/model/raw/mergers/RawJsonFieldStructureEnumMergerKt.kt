/*
 * Converts a resolved enum value into its raw form, with the value carried over as the json name.
 */
@file:JvmName("RawJsonFieldStructureEnumMergerKt")

package ru.teldevex.api.model.raw.mergers

import ru.teldevex.api.model.raw.RawJsonEnumValue
import ru.teldevex.api.model.resolved.JsonEnumValue

internal val JsonEnumValue<*>.raw: RawJsonEnumValue
    get() = RawJsonEnumValue(
        jsonName = value,
        name = name,
        description = description
    )
