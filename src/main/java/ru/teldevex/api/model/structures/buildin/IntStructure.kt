/*
 * Native structure for JSON integers, backed by IntValue, with an optional description.
 */
package ru.teldevex.api.model.structures.buildin

import ru.teldevex.api.model.valuetypes.buildin.primitive.IntValue

class IntStructure(
        description: String? = null
) : JsonNativeStructure(IntValue, description)
