/*
 * Base for generators that turn a resolved API scheme into files through Jtwig templates.
 * Subclasses implement the four render steps. Shared helpers either render a list of named
 * structures to one file each or render a single model map to one file. Construction builds a
 * default Jtwig environment and works out the method classes from the scheme once.
 */
package ru.teldevex.api.codegeneration

import java.io.File
import java.io.FileOutputStream
import org.jtwig.JtwigModel
import org.jtwig.JtwigTemplate
import org.jtwig.environment.DefaultEnvironmentConfiguration
import org.jtwig.environment.Environment
import org.jtwig.environment.EnvironmentFactory
import org.jtwig.resource.reference.ResourceReference
import ru.teldevex.api.model.resolved.ApiScheme
import ru.teldevex.api.model.resolved.JsonClass
import ru.teldevex.api.model.structures.NamedTypeStructure
import ru.teldevex.api.util.convertToMaps
import ru.teldevex.api.util.getTemplateFileExtension

abstract class TemplateRenderer(
        val templatesDir: File,
        val outputDir: File,
        val apiScheme: ApiScheme
) {

    protected val environmentConfiguration = DefaultEnvironmentConfiguration()
    protected val environmentFactory = EnvironmentFactory()
    protected val environment: Environment = environmentFactory.create(environmentConfiguration)

    protected val methodsClasses: List<JsonClass>

    init {
        // Body and response classes of the methods that are not declared among the scheme classes
        val schemeClassesNames = apiScheme.apiClasses.map { it.name }
        // Each method adds its body type and then its response type, and repeats stay in the list;
        // a type is dropped only when a scheme class has the same name.
        methodsClasses = apiScheme.apiMethods.values
                .flatten()
                .flatMap { method -> listOf(method.bodyType, method.responseType) }
                .filterNot { schemeClassesNames.contains(it.name) }
    }

    abstract fun renderMain()

    abstract fun renderEnums()

    abstract fun renderClasses()

    abstract fun renderMethods()

    /**
     * fileNameGetter gives each output file's base name, by default the structure's name; the
     * extension comes from the template file.
     */
    protected fun <T : NamedTypeStructure> render(
            structures: List<T>,
            targetFolder: File,
            templateFile: File,
            fileNameGetter: (T) -> String = { it.name }) {
        targetFolder.mkdirs()
        val template = JtwigTemplate(environment, ResourceReference.file(templateFile))
        structures
                .convertToMaps(fileNameGetter)
                .forEach { name: String, model: Map<String, Any> ->
                    val targetFile = getTargetFile(name, targetFolder,
                            templateFile.getTemplateFileExtension())
                    // The output stream is created per file, handed to the template and closed; an
                    // existing file is replaced.
                    FileOutputStream(targetFile).use { template.render(JtwigModel.newModel(model), it) }
                }
    }

    /**
     * Unlike the list overload, this does not create the target file's directory, so the caller
     * must ensure it exists.
     */
    protected fun render(map: Map<String, Any>, targetFile: File, templateFile: File) {
        val template = JtwigTemplate(environment, ResourceReference.file(templateFile))
        val model = JtwigModel.newModel(map)
        FileOutputStream(targetFile).use { template.render(model, it) }
    }

    /**
     * Joins the name and extension with a dot, so "Users" and "swift" give "Users.swift" inside
     * targetDir.
     */
    protected fun getTargetFile(fileName: String, targetDir: File, fileExtension: String): File =
            File(targetDir, "$fileName.$fileExtension")

}
