/*
 * Native structure for JSON doubles, backed by DoubleValue, with an optional description.
 */
package ru.teldevex.api.model.structures.buildin

import ru.teldevex.api.model.valuetypes.buildin.primitive.DoubleValue

class DoubleStructure(
        description: String? = null
) : JsonNativeStructure(DoubleValue, description)
