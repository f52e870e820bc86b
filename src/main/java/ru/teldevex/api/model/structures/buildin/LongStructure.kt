/*
 * Native structure for JSON long integers, backed by LongValue, with an optional description.
 */
package ru.teldevex.api.model.structures.buildin

import ru.teldevex.api.model.valuetypes.buildin.primitive.LongValue

class LongStructure(
        description: String? = null
) : JsonNativeStructure(LongValue, description)
