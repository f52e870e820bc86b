package ru.teldevex.api.common.models.structures.buildin

import ru.teldevex.api.common.models.valuetypes.buildin.primitive.DoubleValue

/**
 * Value structure which represents double.
 */
class DoubleStructure(
    description: String? = null,
    comment: String? = null
) : JsonNativeStructure(DoubleValue, description, comment)
