package ru.teldevex.api.common.models.structures.buildin

import ru.teldevex.api.common.models.valuetypes.buildin.primitive.DecimalValue

/**
 * Value structure which represents decimal.
 */
class DecimalStructure(
    description: String? = null,
    comment: String? = null
) : JsonNativeStructure(DecimalValue, description, comment)
