package ru.teldevex.api.util

import java.io.File

fun File.getListVisibleFiles() = listFiles().filter { !it.isHidden }

fun File.listFilesWithExtension(extension: String) = listFiles().filter { it.extension == extension }

/**
 * Matches by substring and throws NoSuchElementException when no .twig file matches.
 */
fun File.firstTemplateWithName(name: String) = listFilesWithExtension("twig").first { it.nameWithoutExtension.contains(name) }

val File.templateFileExtension: String
    get() {
        // For "Api.swift.twig" this gives "swift", and templateFileName gives "Api".
        return name.substringBefore(".twig").substringAfterLast('.')
    }

val File.templateFileName: String
    get() {
        return nameWithoutExtension.substringBeforeLast(".")
    }
