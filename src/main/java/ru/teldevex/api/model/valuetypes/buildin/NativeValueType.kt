/*
 * Marker interface grouping built-in value types; it adds no members.
 */
package ru.teldevex.api.model.valuetypes.buildin

import ru.teldevex.api.model.valuetypes.ValueType

interface NativeValueType : ValueType
