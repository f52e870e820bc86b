/*
 * Orders API methods by ascending priority, so lower values come first.
 */
package ru.teldevex.api.generator

import ru.teldevex.api.common.models.ApiMethod

internal class ApiMethodPriorityComparator : Comparator<ApiMethod> {

    override fun compare(a: ApiMethod, b: ApiMethod): Int =
            a.priority compareTo b.priority

}
