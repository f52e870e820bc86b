/*
 * Holds the base name that MapValue reports and uses as its prefix.
 */
@file:JvmName("MapValueKt")

package ru.teldevex.api.common.models.valuetypes.buildin.collection

const val MAP_BASE_TYPE_NAME = "Map"
