/*
 * Renders client source files from named templates: a network service, model classes, enums,
 * per-section request files and a date-formatting service. Each template file is looked up once at
 * construction. Each render step writes into its own output location and creates any subdirectory
 * it needs first. Class rendering also covers method body and response classes missing from the
 * scheme. It then gathers the date formats of their date-time fields to feed the formatting
 * service.
 */
package ru.teldevex.api.codegeneration

import java.io.File
import ru.teldevex.api.model.resolved.ApiScheme
import ru.teldevex.api.model.resolved.JsonClass
import ru.teldevex.api.model.structures.buildin.DateTimeStructure
import ru.teldevex.api.util.API_URL
import ru.teldevex.api.util.DATE_FORMATS
import ru.teldevex.api.util.GeneratorObjectMapper
import ru.teldevex.api.util.METHODS
import ru.teldevex.api.util.NETWORK_SERVICE_NAME
import ru.teldevex.api.util.REQUESTS_FILE_NAME_SUFFIX
import ru.teldevex.api.util.firstTemplateWithName
import ru.teldevex.api.util.getApiUrl
import ru.teldevex.api.util.getTemplateFileExtension
import ru.teldevex.api.util.getTemplateFileName
import ru.teldevex.api.util.plus
import ru.teldevex.api.util.toMap

class ClientCodeTemplateRenderer(
        templatesDir: File, outputDir: File, apiScheme: ApiScheme
) : TemplateRenderer(templatesDir, outputDir, apiScheme) {

    private val classTemplateFile = templatesDir.firstTemplateWithName("Class")

    private val enumTemplateFile = templatesDir.firstTemplateWithName("Enum")

    private val methodsTemplateFile = templatesDir.firstTemplateWithName("Methods")

    private val dateFormattingServiceTemplateFile = templatesDir.firstTemplateWithName("ApiDateFormattingService")

    private val networkServiceTemplateFile = templatesDir.firstTemplateWithName("NetworkService")

    private val targetClassesDir = File(outputDir, "Models/Classes")

    private val targetEnumsDir = File(outputDir, "Models/Enums")

    private val targetMethodsDir = File(outputDir, "Requests")

    override fun renderMain() {
        // The title is split on hyphen, underscore and space and each piece capitalized, so
        // "pet-store api" becomes "PetStoreApi".
        val serviceName = apiScheme.apiMain.title.split('-', '_', ' ')
                .joinToString(separator = "") { it.capitalize() }
        val context = (NETWORK_SERVICE_NAME to serviceName) +
                (API_URL to apiScheme.apiMain.getApiUrl())
        render(context, getTargetFile(networkServiceTemplateFile.getTemplateFileName(), outputDir,
                networkServiceTemplateFile.getTemplateFileExtension()), networkServiceTemplateFile)
    }

    override fun renderClasses() {
        val allClasses = apiScheme.apiClasses + methodsClasses
        targetClassesDir.mkdirs()
        // Class files are named by the type's base type name rather than by the class name.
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
        for ((section, methods) in apiScheme.apiMethods) {
            // One requests file per section, so section "users" gives a file named "Users"
            // followed by the suffix constant.
            val targetFile = getTargetFile(section.capitalize() + REQUESTS_FILE_NAME_SUFFIX, targetMethodsDir,
                    methodsTemplateFile.getTemplateFileExtension())
            render((METHODS to methods.toMap(mapper)).toMap(), targetFile, methodsTemplateFile)
        }
    }

    private fun renderDateFormattersForClasses(apiClasses: List<JsonClass>) {
        val dateTimeStructures = apiClasses
                .flatMap { it.fields.mapNotNull { it.type as? DateTimeStructure } }
        // Formats go into a set, so each distinct format reaches the template once; with no
        // date-time fields the set is empty and the file is still written.
        val dateTimeFormats = dateTimeStructures.map { it.dateFormat }.toSet()
        render((DATE_FORMATS to dateTimeFormats).toMap(), getTargetFile(
                dateFormattingServiceTemplateFile.getTemplateFileName(), outputDir,
                dateFormattingServiceTemplateFile.getTemplateFileExtension()), dateFormattingServiceTemplateFile)
    }

}
