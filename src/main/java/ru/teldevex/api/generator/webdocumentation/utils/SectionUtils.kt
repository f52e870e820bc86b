/*
 * Treats a Section as present only when its template file exists. It builds menu links to the
 * section's target file, with paths relative to the requesting file.
 */
package ru.teldevex.api.generator.webdocumentation.utils

import java.io.File

import ru.teldevex.api.common.utils.relativePathTo
import ru.teldevex.api.generator.webdocumentation.models.MenuItem
import ru.teldevex.api.generator.webdocumentation.models.Section

internal val Section.presented: Boolean
    get() = templateFile.exists()

internal fun Section.getMenuItem(active: Boolean, requestingFile: File): MenuItem {
    return MenuItem(title = null, path = requestingFile.relativePathTo(targetFile), active = active)
}

/**
 * Runs the action only for a present section and returns null otherwise, so callers can skip
 * missing sections.
 */
internal inline fun <T : Any> Section.ifPresented(action: Section.() -> T): T? {
    return if (presented) action() else null
}
