/*
 * Native structure for JSON decimal numbers, backed by DecimalValue, with an optional description.
 */
package ru.teldevex.api.model.structures.buildin

import ru.teldevex.api.model.valuetypes.buildin.primitive.DecimalValue

class DecimalStructure(
        description: String? = null
) : JsonNativeStructure(DecimalValue, description)
