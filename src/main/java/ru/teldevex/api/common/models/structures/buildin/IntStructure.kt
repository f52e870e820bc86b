package ru.teldevex.api.common.models.structures.buildin

import ru.teldevex.api.common.models.valuetypes.buildin.primitive.IntValue

/**
 * Value structure which represents int.
 */
class IntStructure(
    description: String? = null,
    comment: String? = null
) : JsonNativeStructure(IntValue, description, comment)
