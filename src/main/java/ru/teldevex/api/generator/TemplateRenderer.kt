/*
 * Base for generators that fill Jtwig templates from an API scheme and write the results to files
 * or streams. Subclasses implement the four render steps and call the shared render overloads.
 * Each overload loads its template from a file and renders with one UTF-8 environment built at
 * construction. The list overloads turn structures into named model maps and either write one file
 * per name or append every model to a single stream.
 */
package ru.teldevex.api.generator

import com.fasterxml.jackson.core.JsonProcessingException

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.charset.Charset

import org.jtwig.JtwigModel
import org.jtwig.JtwigTemplate
import org.jtwig.environment.EnvironmentConfigurationBuilder
import org.jtwig.environment.EnvironmentFactory
import org.jtwig.resource.reference.ResourceReference

import ru.teldevex.api.common.models.ApiScheme
import ru.teldevex.api.common.models.structures.NamedTypeStructure
import ru.teldevex.api.common.utils.convertToMaps
import ru.teldevex.api.common.utils.getTemplateFileExtension

abstract class TemplateRenderer(val templatesDir: File, val outputDir: File,
                                val apiScheme: ApiScheme) {

    /**
     * Output is encoded as UTF-8 whatever the platform default charset is.
     */
    private val environmentConfiguration = EnvironmentConfigurationBuilder
            .configuration()
            .render()
                .withOutputCharset(Charset.forName("UTF-8"))
                .and()
            .build()

    private val environment = EnvironmentFactory().create(environmentConfiguration)

    // Body and response types of the methods that are not declared among the scheme's classes
    protected val methodsClasses = run {
        val schemeClassesNames = apiScheme.apiClasses.map { it.name }
        // Takes every method in every group and collects its body and response types, two per
        // method; duplicates are kept, so a type shared by several methods appears several times.
        val methodsTypes = apiScheme.apiMethods.map { it.value.map { arrayListOf(it.bodyType, it.responseType) }.flatten() }.flatten()
        methodsTypes.filter { !schemeClassesNames.contains(it.name) }
    }

    @Throws(JsonProcessingException::class)
    abstract fun renderMain()

    @Throws(IOException::class)
    abstract fun renderEnums()

    @Throws(IOException::class)
    abstract fun renderClasses()

    abstract fun renderMethods()

    @Throws(IOException::class)
    protected fun <T : NamedTypeStructure> render(structures: List<T>, targetFolder: File, templateFile: File,
                                                  fileNameGetter: (T) -> String = { it.name }) {
        // Creates missing folders so that FileOutputStream can open files inside targetFolder.
        targetFolder.mkdirs()
        val template = JtwigTemplate(environment, ResourceReference.file(templateFile))
        // Each map key becomes a file name, with the extension taken from the template file.
        structures.convertToMaps(fileNameGetter).forEach { name, model ->
            val targetFile = getTargetFile(name, targetFolder, templateFile.getTemplateFileExtension())
            // An existing file is overwritten, and use closes the stream even if rendering throws.
            FileOutputStream(targetFile).use { outputStream -> template.render(JtwigModel.newModel(model), outputStream) }
        }
    }

    /**
     * Unlike the list overload, this does not create folders, so the directory of targetFile must
     * already exist.
     */
    protected fun render(map: Map<String, Any?>, targetFile: File, templateFile: File) {
        val template = JtwigTemplate(environment, ResourceReference.file(templateFile))
        val model = JtwigModel.newModel(map)
        FileOutputStream(targetFile).use { outputStream ->
            template.render(model, outputStream)
        }
    }

    @Throws(IOException::class)
    protected fun <T : NamedTypeStructure> render(structures: List<T>, outputStream: OutputStream, templateFile: File,
                                                  fileNameGetter: (T) -> String = { it.name }) {
        val template = JtwigTemplate(environment, ResourceReference.file(templateFile))
        // The models are written one after another into the same stream, and the names are
        // ignored; the caller owns the stream and must close it.
        structures.convertToMaps(fileNameGetter).forEach { _, model ->
            template.render(JtwigModel.newModel(model), outputStream)
        }
    }

    /**
     * Leaves outputStream open for the caller.
     */
    protected fun render(map: Map<String, Any?>, outputStream: OutputStream, templateFile: File) {
        val template = JtwigTemplate(environment, ResourceReference.file(templateFile))
        val model = JtwigModel.newModel(map)
        template.render(model, outputStream)
    }

    /**
     * For example, "User", dir and "kt" give the file dir/User.kt.
     */
    protected fun getTargetFile(fileName: String, targetDir: File, fileExtension: String) = File(targetDir, "$fileName.$fileExtension")

}
