/*
 * Maps a group name to its configured priority, using 0 when it is absent.
 */
package ru.teldevex.api.generator

import java.util.function.Function

class GroupPriorityFunction(private val groupsPriorities: Map<String, Int>) : Function<String, Int> {

    override fun apply(name: String): Int = groupsPriorities[name] ?: 0

}
