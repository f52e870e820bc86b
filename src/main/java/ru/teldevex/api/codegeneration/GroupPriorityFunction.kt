/*
 * Maps a group name to its configured priority, or 0 when unlisted.
 */
package ru.teldevex.api.codegeneration

import java.util.function.Function

internal class GroupPriorityFunction(
        private val groupsPriorities: Map<String, Int>
) : Function<String, Int> {

    override fun apply(name: String): Int = groupsPriorities[name] ?: 0

}
