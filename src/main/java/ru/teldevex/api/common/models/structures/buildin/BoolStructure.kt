package ru.teldevex.api.common.models.structures.buildin

import ru.teldevex.api.common.models.valuetypes.buildin.primitive.BoolValue

/**
 * Value structure which represents boolean.
 */
class BoolStructure(
    description: String? = null,
    comment: String? = null
) : JsonNativeStructure(BoolValue, description, comment)
