package ru.teldevex.api.common.models.valuetypes.buildin

import ru.teldevex.api.common.models.valuetypes.ValueType

/**
 * Abstraction for any buildin type (Bool, Int, String, Decimal, Long, Double, DateTime, Array, Map) that could be used as value.
 */
interface NativeValueType : ValueType
