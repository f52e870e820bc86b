/*
 * Native structure for JSON booleans, backed by BoolValue, with an optional description.
 */
package ru.teldevex.api.model.structures.buildin

import ru.teldevex.api.model.valuetypes.buildin.primitive.BoolValue

class BoolStructure(
        description: String? = null
) : JsonNativeStructure(BoolValue, description)
