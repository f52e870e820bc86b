/*
 * Generates the same client code as the per-file renderer but appends every part to one output
 * stream, so the template outputs are concatenated in the order the render methods are called. The
 * output file, "Models" with a swift extension under outputDir, is opened when the renderer is
 * constructed. Method sections lose their names here, and classes and date formats are gathered
 * from one combined list.
 */
package ru.teldevex.api.generator

import java.io.File
import java.io.FileOutputStream
import ru.teldevex.api.common.models.ApiScheme
import ru.teldevex.api.common.models.JsonClass
import ru.teldevex.api.common.models.structures.buildin.DateTimeStructure
import ru.teldevex.api.common.utils.GeneratorObjectMapper
import ru.teldevex.api.common.utils.firstTemplateWithName
import ru.teldevex.api.common.utils.plus
import ru.teldevex.api.common.utils.toMap
import ru.teldevex.api.generator.webdocumentation.utils.API_URL
import ru.teldevex.api.generator.webdocumentation.utils.DATE_FORMATS
import ru.teldevex.api.generator.webdocumentation.utils.METHODS
import ru.teldevex.api.generator.webdocumentation.utils.NETWORK_SERVICE_NAME
import ru.teldevex.api.resolver.utils.getApiUrl

class SingleFileClientCodeTemplateRenderer(templatesDir: File, outputDir: File, apiScheme: ApiScheme)
    : TemplateRenderer(templatesDir, outputDir, apiScheme) {

    private val classTemplateFile = templatesDir.firstTemplateWithName("Class")
    private val enumTemplateFile = templatesDir.firstTemplateWithName("Enum")
    private val methodsTemplateFile = templatesDir.firstTemplateWithName("Methods")
    private val dateFormattingServiceTemplateFile = templatesDir.firstTemplateWithName("ApiDateFormattingService")
    private val networkServiceTemplateFile = templatesDir.firstTemplateWithName("NetworkService")

    // All parts are appended to a single output file
    private val outputStream = FileOutputStream(getTargetFile("Models", outputDir, "swift"))

    override fun renderMain() {
        // Hyphens, underscores and spaces split the title and each piece is capitalized, e.g.
        // "pet_store api" gives "PetStoreApi".
        val networkTypeName = apiScheme.apiMain.title.split('-', '_', ' ')
                .joinToString("") { it.capitalize() }

        val context = plus(
                NETWORK_SERVICE_NAME to networkTypeName,
                API_URL to apiScheme.apiMain.getApiUrl()
        )
        render(context, outputStream, networkServiceTemplateFile)
    }

    override fun renderClasses() {
        // Request-related classes from methodsClasses are written along with the scheme's classes,
        // and the date formatting service follows right after them in the stream.
        val allClasses = apiScheme.apiClasses + methodsClasses
        render(allClasses, outputStream, classTemplateFile) { it.type.baseTypeName }

        renderDateFormattersForClasses(allClasses)
    }

    override fun renderEnums() {
        // Unlike the per-file renderer, enums are also passed a selector returning each type's
        // base name.
        render(apiScheme.apiEnums, outputStream, enumTemplateFile) { it.type.baseTypeName }
    }

    override fun renderMethods() {
        val mapper = GeneratorObjectMapper.camelCaseMapper

        // Section names are ignored; each section's methods are rendered with the methods
        // template, one section after another, into the stream.
        apiScheme.apiMethods.forEach { (_, methods) ->
            val context = (METHODS to methods.toMap(mapper)).toMap()
            render(context, outputStream, methodsTemplateFile)
        }
    }

    private fun renderDateFormattersForClasses(apiClasses: List<JsonClass>) {
        val dateTimeStructures = apiClasses
                .flatMap { it.fields }
                .mapNotNull { it.type as? DateTimeStructure }
        // The set keeps each date format once; the service is written even when the set is empty.
        val dateTimeFormats = dateTimeStructures.map { it.dateFormat }.toSet()

        render((DATE_FORMATS to dateTimeFormats).toMap(), outputStream, dateFormattingServiceTemplateFile)
    }

}
