package ru.teldevex.api.common.utils

import java.io.File

/**
 * A missing folder has no files.
 */
val File.hasFiles: Boolean
    get() = !listFiles().isNullOrEmpty()

val File.listVisibleFiles: List<File>
    get() = listFiles().filter { !it.isHidden }

fun File.listFilesWithExtension(extension: String) = listFiles().filter { it.extension == extension }

/**
 * Matches by substring and throws NoSuchElementException when no .twig file matches.
 */
fun File.firstTemplateWithName(name: String) = listFilesWithExtension("twig").first { it.nameWithoutExtension.contains(name) }

fun File.getTemplateFileExtension(): String {
    // For "Api.swift.twig" this gives "swift", and getTemplateFileName gives "Api".
    return name.substringBefore(".twig").substringAfterLast('.')
}

fun File.getTemplateFileName(): String {
    return nameWithoutExtension.substringBeforeLast(".")
}

/**
 * Path of [target] as seen from the folder of this file, e.g. "../classes/User.html" from
 * methods/login.html.
 */
fun File.relativePathTo(target: File): String = target.relativeTo(parentFile).invariantSeparatorsPath
