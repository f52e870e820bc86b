/*
 * Command-line entry point that turns an API specification into either client code or web
 * documentation. main clears the output directory, reads the raw scheme from the specification
 * path, resolves it with the optional package name, then branches on the chosen action. Every
 * branch ends in renderWithRenderer, which drives a TemplateRenderer through the same four stages
 * in a fixed order.
 */
package ru.teldevex.api

import java.io.File
import org.apache.commons.io.FileUtils
import ru.teldevex.api.common.models.ApiScheme
import ru.teldevex.api.common.utils.CommandLineArguments
import ru.teldevex.api.generator.ClientCodeTemplateRenderer
import ru.teldevex.api.generator.SingleFileClientCodeTemplateRenderer
import ru.teldevex.api.generator.TemplateRenderer
import ru.teldevex.api.generator.WebDocumentationRenderer
import ru.teldevex.api.resolver.ApiSchemeResolver
import ru.teldevex.api.resolver.utils.FileSystemApiSchemeReader

object App {

    @JvmStatic
    fun main(args: Array<String>) {
        val commandLineArguments = CommandLineArguments(args)

        // The output directory is deleted and recreated before anything is read, so files from an
        // earlier run are removed, along with anything else stored under that path.
        FileUtils.deleteDirectory(File(commandLineArguments.outputPath))
        File(commandLineArguments.outputPath).mkdirs()

        val rawApiScheme = FileSystemApiSchemeReader(commandLineArguments.specificationPath).create()
        println("Scheme parsed OK")

        val packageName = commandLineArguments.packageName

        val apiScheme = ApiSchemeResolver(rawApiScheme, packageName).resolve()
        println("Scheme resolved OK")

        // For example, package "com.example.net" gives "com/example/net/api". With no package name
        // the value stays null.
        val apiPackageDirectory = packageName?.replace('.', '/')?.let { "$it/api" }

        when (commandLineArguments.action) {
            CommandLineArguments.Action.GENERATE_CLIENT_CODE -> generateClientCode(commandLineArguments, apiScheme, apiPackageDirectory)
            CommandLineArguments.Action.GENERATE_WEB_DOCUMENTATION -> generateWebDocumentation(commandLineArguments, apiScheme)
        }
    }

    private fun generateWebDocumentation(cla: CommandLineArguments, apiScheme: ApiScheme) {
        val documentationRenderer = WebDocumentationRenderer(File(cla.templatesPath), File(cla.outputPath), apiScheme)
        documentationRenderer.copyStaticResources()
        renderWithRenderer(documentationRenderer)
    }

    private fun generateClientCode(cla: CommandLineArguments, apiScheme: ApiScheme, apiPackageDirectory: String? = null) {
        // Only the multi-file client renderer is given the package directory.
        if (cla.singleFile) {
            renderWithRenderer(SingleFileClientCodeTemplateRenderer(File(cla.templatesPath), File(cla.outputPath), apiScheme))
        } else {
            renderWithRenderer(ClientCodeTemplateRenderer(File(cla.templatesPath), File(cla.outputPath), apiScheme, apiPackageDirectory))
        }
    }

    /**
     * The stages run as main, enums, classes, methods, and each prints a progress line when it
     * finishes. An exception in one stage stops the later ones.
     */
    private fun renderWithRenderer(templateRenderer: TemplateRenderer) {
        templateRenderer.renderMain()
        println("Main rendered OK")
        templateRenderer.renderEnums()
        println("Enums rendered OK")
        templateRenderer.renderClasses()
        println("Classes rendered OK")
        templateRenderer.renderMethods()
        println("Methods rendered OK")
    }
}
