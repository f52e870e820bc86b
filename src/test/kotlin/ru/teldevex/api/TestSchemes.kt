package ru.teldevex.api

import java.io.File

/**
 * Writes a scheme folder for a test: the example scheme when [fromExample], with [files] (path to
 * text) written over it.
 */
fun writeScheme(folder: File, vararg files: Pair<String, String>, fromExample: Boolean = false): File {
    // The example is copied first, so the given files overwrite example files at the same path.
    if (fromExample) File("example/scheme").copyRecursively(folder)
    files.forEach { (path, text) -> File(folder, path).apply { parentFile.mkdirs() }.writeText(text) }
    return folder
}

/**
 * Minimal main.json used as the base for the tests' own schemes.
 */
const val PLAIN_MAIN = """{ "title": "notes", "base_url": "https://notes.example.com/" }"""
