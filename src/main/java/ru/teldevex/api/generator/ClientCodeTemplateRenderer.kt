/*
 * Generates client source from an API scheme by filling named templates, writing one file per
 * class, enum and method section, plus a network service file and a date formatting service file.
 * The constructor finds the five templates and fixes the output directories. Each override builds
 * a context and hands it, with a target, to the inherited render. Classes and the date formatter
 * share one list, so the date formats of request classes are included too.
 */
package ru.teldevex.api.generator

import java.io.File
import ru.teldevex.api.common.models.ApiScheme
import ru.teldevex.api.common.models.JsonClass
import ru.teldevex.api.common.models.structures.buildin.DateTimeStructure
import ru.teldevex.api.common.utils.GeneratorObjectMapper
import ru.teldevex.api.common.utils.getTemplateFileExtension
import ru.teldevex.api.common.utils.getTemplateFileName
import ru.teldevex.api.common.utils.firstTemplateWithName
import ru.teldevex.api.common.utils.plus
import ru.teldevex.api.common.utils.toMap
import ru.teldevex.api.generator.webdocumentation.utils.API_URL
import ru.teldevex.api.generator.webdocumentation.utils.DATE_FORMATS
import ru.teldevex.api.generator.webdocumentation.utils.METHODS
import ru.teldevex.api.generator.webdocumentation.utils.NETWORK_SERVICE_NAME
import ru.teldevex.api.generator.webdocumentation.utils.REQUESTS_FILE_NAME_SUFFIX
import ru.teldevex.api.resolver.utils.getApiUrl

class ClientCodeTemplateRenderer(
        templatesDir: File, outputDir: File,
        apiScheme: ApiScheme,
        apiPackageDirectory: String? = null
) : TemplateRenderer(templatesDir, outputDir, apiScheme) {

    private val classTemplateFile = templatesDir.firstTemplateWithName("Class")
    private val enumTemplateFile = templatesDir.firstTemplateWithName("Enum")
    private val methodsTemplateFile = templatesDir.firstTemplateWithName("Methods")
    private val dateFormattingServiceTemplateFile = templatesDir.firstTemplateWithName("ApiDateFormattingService")
    private val networkServiceTemplateFile = templatesDir.firstTemplateWithName("NetworkService")

    /**
     * When apiPackageDirectory is given, classes, enums and requests all land in that one
     * directory; otherwise each kind goes to its own subdirectory under outputDir.
     */
    private val targetClassesDir = File(outputDir, apiPackageDirectory ?: "Models/Classes")
    private val targetEnumsDir = File(outputDir, apiPackageDirectory ?: "Models/Enums")
    private val targetMethodsDir = File(outputDir, apiPackageDirectory ?: "Requests")

    override fun renderMain() {
        // Splits the title on hyphens, underscores and spaces and capitalizes each piece, so
        // "my-api service" becomes "MyApiService"; empty pieces from repeated separators add
        // nothing.
        val networkTypeName = apiScheme.apiMain.title.split('-', '_', ' ')
                .joinToString("") { it.capitalize() }

        val context = plus(
                NETWORK_SERVICE_NAME to networkTypeName,
                API_URL to apiScheme.apiMain.getApiUrl()
        )
        // The service file sits at the root of outputDir and takes its name and extension from the
        // template file.
        val targetFile = getTargetFile(networkServiceTemplateFile.getTemplateFileName(), outputDir, networkServiceTemplateFile.getTemplateFileExtension())
        render(context, targetFile, networkServiceTemplateFile)
    }

    override fun renderClasses() {
        // Request-related classes from methodsClasses are rendered with the same template as the
        // scheme's own classes.
        val allClasses = apiScheme.apiClasses + methodsClasses
        targetClassesDir.mkdirs()
        render(allClasses, targetClassesDir, classTemplateFile) { it.type.baseTypeName }

        renderDateFormattersForClasses(allClasses)
    }

    override fun renderEnums() {
        targetEnumsDir.mkdirs()
        render(apiScheme.apiEnums, targetEnumsDir, enumTemplateFile)
    }

    override fun renderMethods() {
        targetMethodsDir.mkdirs()

        val mapper = GeneratorObjectMapper.camelCaseMapper

        // Writes one file per section: section "user" yields "User" followed by
        // REQUESTS_FILE_NAME_SUFFIX, holding that section's methods converted to maps with
        // camel-case keys.
        apiScheme.apiMethods.forEach { (section, methods) ->
            val targetFile = getTargetFile(section.capitalize() + REQUESTS_FILE_NAME_SUFFIX, targetMethodsDir, methodsTemplateFile.getTemplateFileExtension())
            val context = (METHODS to methods.toMap(mapper)).toMap()
            render(context, targetFile, methodsTemplateFile)
        }
    }

    private fun renderDateFormattersForClasses(apiClasses: List<JsonClass>) {
        val dateTimeStructures = apiClasses
                .flatMap { it.fields }
                .mapNotNull { it.type as? DateTimeStructure }
        // The set renders each date format once, however many fields share it; the file is still
        // written when no field has a date type.
        val dateTimeFormats = dateTimeStructures.map { it.dateFormat }.toSet()

        val targetFile = getTargetFile(dateFormattingServiceTemplateFile.getTemplateFileName(), outputDir, dateFormattingServiceTemplateFile.getTemplateFileExtension())
        render((DATE_FORMATS to dateTimeFormats).toMap(), targetFile, dateFormattingServiceTemplateFile)
    }
}
