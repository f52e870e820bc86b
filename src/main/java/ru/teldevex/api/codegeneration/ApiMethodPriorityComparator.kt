/*
 * Sorts API methods by their priority value, lowest first, in ascending order.
 */
package ru.teldevex.api.codegeneration

import ru.teldevex.api.model.resolved.ApiMethod

class ApiMethodPriorityComparator : Comparator<ApiMethod> {

    override fun compare(a: ApiMethod, b: ApiMethod): Int = compareValues(a.priority, b.priority)

}
