package ru.teldevex.api.generator

import ru.teldevex.api.common.models.ApiMethod

/**
 * T must actually be ApiMethod, otherwise compare throws ClassCastException.
 */
internal class ApiMethodPriorityComparator<T> : Comparator<T> {

    override fun compare(a: T, b: T): Int =
            (a as ApiMethod).priority compareTo (b as ApiMethod).priority

}
