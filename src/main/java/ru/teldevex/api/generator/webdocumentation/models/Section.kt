/*
 * Pairs a template file with the target file that menu links point to.
 */
package ru.teldevex.api.generator.webdocumentation.models

import java.io.File

class Section(val templateFile: File, val targetFile: File)
