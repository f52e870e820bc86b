package ru.teldevex.api.common.models.structures.buildin

import ru.teldevex.api.common.models.valuetypes.buildin.primitive.LongValue

/**
 * Value structure which represents long.
 */
class LongStructure(
    description: String?,
    comment: String?
) : JsonNativeStructure(LongValue, description, comment)
