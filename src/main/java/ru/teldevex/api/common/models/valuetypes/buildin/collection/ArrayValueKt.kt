/*
 * Holds the base name that every ArrayValue reports.
 */
@file:JvmName("ArrayValueKt")

package ru.teldevex.api.common.models.valuetypes.buildin.collection

const val ARRAY_BASE_TYPE_NAME = "Array"
