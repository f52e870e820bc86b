/*
 * Turns the resolved API scheme into a static documentation site by filling templates and writing
 * pages under the output directory. The constructor resolves template files, output locations, the
 * error response class and field, the classes shown as structures, and the sorted method sections.
 * The render methods then write one page per enum, class and method, plus index, notification,
 * versioning and errors pages and a JSON search index. Every page gets a shared context of
 * resource paths, title and object links, each computed relative to that page's own folder. The
 * enum, class and method folders are created with mkdir, which makes one level only, so those
 * calls rely on the output directory already existing.
 */
package ru.teldevex.api.codegeneration

import org.apache.commons.io.FileUtils
import ru.teldevex.api.codegeneration.webdocumentation.MainMenu
import ru.teldevex.api.codegeneration.webdocumentation.Menu
import ru.teldevex.api.codegeneration.webdocumentation.MenuItem
import ru.teldevex.api.codegeneration.webdocumentation.SearchMethod
import ru.teldevex.api.model.resolved.ApiMethod
import ru.teldevex.api.model.resolved.ApiScheme
import ru.teldevex.api.model.resolved.JsonClass
import ru.teldevex.api.model.resolved.JsonEnum
import ru.teldevex.api.model.structures.NamedTypeStructure
import ru.teldevex.api.util.CLASSES_MENU
import ru.teldevex.api.util.CSS_FOLDER_PATH
import ru.teldevex.api.util.ENUMS_CLASSES_ITEMS
import ru.teldevex.api.util.ENUMS_MENU
import ru.teldevex.api.util.ERRORS_ENUMERATION
import ru.teldevex.api.util.ERROR_TYPE
import ru.teldevex.api.util.FONTS_FOLDER_PATH
import ru.teldevex.api.util.GeneratorObjectMapper
import ru.teldevex.api.util.IMAGES_FOLDER_PATH
import ru.teldevex.api.util.JS_FOLDER_PATH
import ru.teldevex.api.util.MAIN_MENU
import ru.teldevex.api.util.MENUS
import ru.teldevex.api.util.METHODS_PATH
import ru.teldevex.api.util.OBJECTS_LINKS
import ru.teldevex.api.util.PAGE_TITLE
import ru.teldevex.api.util.RELATIVE_TO_ROOT_PATH
import ru.teldevex.api.util.REQUEST_FIELDS
import ru.teldevex.api.util.RESPONSE_CLASS
import ru.teldevex.api.util.RESPONSE_FIELDS
import ru.teldevex.api.util.SERVER_METHOD_PATH
import ru.teldevex.api.util.firstTemplateWithName
import ru.teldevex.api.util.getAllFields
import ru.teldevex.api.util.getApiUrl
import ru.teldevex.api.util.getTemplateFileExtension
import ru.teldevex.api.util.toMap
import java.io.File
import java.util.Comparator
import java.util.SortedMap

/**
 * Renders web-based documentation.
 */
class WebDocumentationRenderer(templatesDir: File,
                               outputDir: File,
                               apiScheme: ApiScheme) : TemplateRenderer(templatesDir, outputDir, apiScheme) {

    /**
     * Every generated page sits either directly in the output directory or one folder below it, so
     * relative links between pages and to resources never climb more than one level.
     */
    private val targetCssDir = File(outputDir, "css")
    private val targetFontsDir = File(outputDir, "fonts")
    private val targetImagesDir = File(outputDir, "images")
    private val targetJsDir = File(outputDir, "js")
    private val targetEnumsDir = File(outputDir, "enums")
    private val targetClassesDir = File(outputDir, "classes")
    private val targetMethodsDir = File(outputDir, "methods")
    /**
     * Holds only methods.json, which renderMethodsJson writes.
     */
    private val targetJsonDir = File(outputDir, "json")

    /**
     * Fixed template names for the four single pages; their rendered counterparts below sit at the
     * root of the output directory.
     */
    private val indexTemplateFile = File(templatesDir, "index.html.twig")
    private val notificationsTemplateFile = File(templatesDir, "notification.html.twig")
    private val versioningTemplateFile = File(templatesDir, "versioning.html.twig")
    private val errorsTemplateFile = File(templatesDir, "errors.html.twig")
    private val targetIndexFile = File(outputDir, "index.html")
    private val targetNotificationsFile = File(outputDir, "notification.html")
    private val targetVersioningFile = File(outputDir, "versioning.html")
    private val targetErrorsFile = File(outputDir, "errors.html")
    private val targetMethodsFile = File(targetJsonDir, "methods.json")

    /**
     * Resolved when the renderer is built; the extension derived from this template is what
     * getTargetFile receives for every enum page, and the class and method pairs below work the
     * same way.
     */
    private val enumTemplateFile = firstTemplateWithName(templatesDir, "structure_enumeration")
    private val enumFileExtension = enumTemplateFile.getTemplateFileExtension()

    private val classTemplateFile = firstTemplateWithName(templatesDir, "structure_objects")
    private val classFileExtension = classTemplateFile.getTemplateFileExtension()

    private val methodsTemplateFile = firstTemplateWithName(templatesDir, "methods")
    private val methodFileExtension = methodsTemplateFile.getTemplateFileExtension()

    /**
     * Picks the class named by the scheme's error selector; first throws NoSuchElementException
     * when no class matches, so such a scheme fails at construction, before anything is rendered.
     */
    private val responseClass = apiScheme
        .apiClasses
        .first { it.type.baseTypeName == apiScheme.apiMain.responseErrorSelector.className }
    /**
     * Looks up the error selector's JSON name among the fields getAllFields returns, and throws
     * the same way on no match; its type becomes ERROR_TYPE on the errors page.
     */
    private val responseErrorField = responseClass
        .getAllFields()
        .first { it.jsonName == apiScheme.apiMain.responseErrorSelector.fieldName }
    /**
     * Classes that get their own structure page and appear in the structure menus; any class whose
     * name is in the inherited methodsClasses is left out.
     */
    private val classesNotBodyOrResponseType: List<JsonClass>
    /**
     * Maps section title to its methods; iteration order of this map is the section order used by
     * the method menus, by mainMenu's methods link and by renderMethods.
     */
    private val sortedApiMethods: SortedMap<String, List<ApiMethod>>

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so responseClass and
     * responseErrorField are already resolved when this block runs.
     */
    init {
        val methodsClassesNames = methodsClasses.map(JsonClass::name)
        classesNotBodyOrResponseType = apiScheme
            .apiClasses
            .filter { methodsClassesNames.contains(it.name).not() }
        val generationMetaInfo = apiScheme.generationMetaInfo
        val groupsPriorities = generationMetaInfo
            ?.methodsGroups
            ?.associate { it.groupName to it.priority }
        // sections are ordered by group priority when groups are configured, alphabetically otherwise
        val methodsSectionsTitleComparator: Comparator<String> = if (groupsPriorities != null)
            // Section titles absent from the configured groups go through the same function; titles
            // it ranks equal are ordered by name, so none collapse into one map key.
            Comparator.comparing(GroupPriorityFunction(groupsPriorities))
                .thenComparing(Comparator.naturalOrder())
        else
            Comparator.naturalOrder()
        // Each section's list is sorted by ApiMethodPriorityComparator before the map is built;
        // the sorted map then reorders only the sections, never the methods inside them.
        sortedApiMethods = apiScheme
            .apiMethods
            .map { it.key to it.value.sortedWith(ApiMethodPriorityComparator<ApiMethod>()) }
            .toMap()
            .toSortedMap(methodsSectionsTitleComparator)
    }

    /**
     * Copies css, fonts, images, js.
     */
    fun copyStaticResources() {
        // copyDirectory creates each target folder as needed and copies the whole tree, so this
        // does not depend on the render methods having made any folders.
        FileUtils.copyDirectory(File(templatesDir, "css"), targetCssDir)
        FileUtils.copyDirectory(File(templatesDir, "fonts"), targetFontsDir)
        FileUtils.copyDirectory(File(templatesDir, "images"), targetImagesDir)
        FileUtils.copyDirectory(File(templatesDir, "js"), targetJsDir)
    }

    /**
     * Renders index, notifications, versioning, errors, methods.json.
     */
    override fun renderMain() {
        // Each of these pages builds its main menu through mainMenu, which reads the first sorted
        // method and the first enum; with no methods or no enums these calls throw
        // NoSuchElementException.
        renderIndexPage(targetIndexFile, indexTemplateFile)
        renderStaticPage(targetNotificationsFile, notificationsTemplateFile,
            mainMenu(targetNotificationsFile, notificationsActive = true))
        renderStaticPage(targetVersioningFile, versioningTemplateFile,
            mainMenu(targetVersioningFile, versioningActive = true))
        renderErrorsPage(targetErrorsFile, errorsTemplateFile)
        // Runs last among the main pages and writes JSON with the object mapper rather than
        // through a template.
        renderMethodsJson()
    }

    private fun renderMethodsJson() {
        // Reads apiScheme.apiMethods directly, so entries follow the scheme's order, not
        // sortedApiMethods; links are relative to json/methods.json, so a method page appears as
        // ../methods/ followed by its file name.
        val searchMethods = apiScheme.apiMethods
            .values
            .flatten()
            .map { SearchMethod(it.url, getPath(it, targetMethodsFile)) }
        // mkdirs also creates missing parents, and the folder must exist before writeValue can
        // create the file.
        targetJsonDir.mkdirs()
        GeneratorObjectMapper.camelCaseMapper.writeValue(targetMethodsFile, searchMethods)
    }

    /**
     * Renders structures/enums.
     */
    override fun renderEnums() {
        // The result of mkdir is ignored, so a folder left from an earlier run does not stop
        // rendering.
        targetEnumsDir.mkdir()
        apiScheme
            .apiEnums
            .forEach { renderStructure(it, enumTemplateFile, getTargetFile(it), it.name) }
    }

    /**
     * Renders structures/objects.
     */
    override fun renderClasses() {
        targetClassesDir.mkdir()
        classesNotBodyOrResponseType
            .forEach {
                // The base type name is both the name handed to getTargetFile and the key
                // renderStructure compares to mark the active menu item, matching what its class
                // menu items are compared against.
                renderStructure(it, classTemplateFile, getTargetFile(it),
                    it.type.baseTypeName)
            }
    }

    /**
     * Renders methods.
     */
    override fun renderMethods() {
        targetMethodsDir.mkdir()
        // The menus for all sections are rebuilt for each method, so work grows with the square of
        // the method count; only the current section and the current method are marked active.
        sortedApiMethods.forEach { section, methods ->
            for (method in methods) {
                val targetFile = getTargetFile(method)
                val menus = sortedApiMethods
                    .map { mapEntry: Map.Entry<String, List<ApiMethod>> ->
                        val items = mapEntry.value
                            .map { MenuItem(it.description, getPath(it, targetFile), it.name == method.name) }
                        // A section menu is active when its title equals the one being rendered;
                        // the title is shown with its first letter capitalised.
                        Menu(items, mapEntry.key == section, mapEntry.key.capitalize())
                    }

                val responseResultSelector = apiScheme.apiMain.responseResultSelector
                // The method's response type must contain a field whose JSON name equals the
                // result selector's field name; first throws otherwise.
                val baseResponseField = method.responseType
                    .getAllFields()
                    .first { it.jsonName == responseResultSelector.fieldName }
                // A result field whose type is a JsonClass is expanded into that class's fields;
                // any other type is documented as the single result field itself.
                val responseClass = baseResponseField.type as? JsonClass

                val responseFields = if (responseClass != null)
                    responseClass.getAllFields()
                else // primitives
                    listOf(baseResponseField)

                val requestFields = method.bodyType.getAllFields()

                // Uses this method's own response type rather than responseClass, matched by the
                // same error selector field name.
                val errorsEnumeration = method.responseType
                    .getAllFields()
                    .first { it.jsonName == apiScheme.apiMain.responseErrorSelector.fieldName }
                    .type

                // Plain string concatenation: no separator is inserted between the base URL from
                // getApiUrl and method.url.
                val serverMethodPath = apiScheme.apiMain.getApiUrl() + method.url

                // Map plus lets a key on the right replace the same key on the left, so any key in
                // the method's own map overrides the common and menu entries before it.
                val context = getCommonPageContext(targetFile) +
                    (MAIN_MENU to mainMenu(targetFile, methodsActive = true).toMap(GeneratorObjectMapper.camelCaseMapper)) +
                    (MENUS to menus.toMap(GeneratorObjectMapper.camelCaseMapper)) +
                    (REQUEST_FIELDS to requestFields.toMap(GeneratorObjectMapper.camelCaseMapper)) +
                    (RESPONSE_FIELDS to responseFields.toMap(GeneratorObjectMapper.camelCaseMapper)) +
                    (ERRORS_ENUMERATION to errorsEnumeration.toMap(GeneratorObjectMapper.camelCaseMapper)) +
                    (SERVER_METHOD_PATH to serverMethodPath) +
                    method.toMap(GeneratorObjectMapper.camelCaseMapper)

                render(context, targetFile, methodsTemplateFile)
            }
        }
    }

    /**
     * Renders structure.
     */
    private fun <T : NamedTypeStructure> renderStructure(structure: T,
                                                         templateFile: File,
                                                         targetFile: File,
                                                         structureName: String) {
        // An item is active when its name equals structureName; enums are compared by name and
        // classes by base type name, so an enum and a class sharing a name would both be active.
        val enumsMenuItems = apiScheme.apiEnums
            .map { MenuItem(it.description, getPath(it, targetFile), it.name == structureName) }
        val classesMenuItems = classesNotBodyOrResponseType
            .map { MenuItem(it.description, getPath(it, targetFile), it.type.baseTypeName == structureName) }

        // The joined list feeds one flat menu, while each of the two separate menus is active only
        // if the page's structure is among its items; structure.toMap goes last, so its keys win
        // on collisions.
        val context = getCommonPageContext(targetFile) +
            (MAIN_MENU to mainMenu(targetFile, structuresActive = true).toMap(GeneratorObjectMapper.camelCaseMapper)) +
            (ENUMS_CLASSES_ITEMS to (enumsMenuItems + classesMenuItems).toMap(GeneratorObjectMapper.camelCaseMapper)) +
            (CLASSES_MENU to Menu(classesMenuItems, classesMenuItems.any { it.active }).toMap(GeneratorObjectMapper.camelCaseMapper)) +
            (ENUMS_MENU to Menu(enumsMenuItems, enumsMenuItems.any { it.active }).toMap(GeneratorObjectMapper.camelCaseMapper)) +
            structure.toMap(GeneratorObjectMapper.camelCaseMapper)

        render(context, targetFile, templateFile)
    }

    /**
     * Renders index page.
     */
    private fun renderIndexPage(targetFile: File, templateFile: File) {
        // Marks the index entry active in the menu and adds the error response class resolved at
        // construction.
        val context = getCommonPageContext(targetFile) +
            (MAIN_MENU to mainMenu(targetIndexFile, indexActive = true)
                .toMap(GeneratorObjectMapper.camelCaseMapper)) +
            (RESPONSE_CLASS to responseClass.toMap(GeneratorObjectMapper.camelCaseMapper))

        render(context, targetFile, templateFile)
    }

    /**
     * Renders static page (one of notification, versioning page).
     */
    private fun renderStaticPage(targetFile: File, templateFile: File, mainMenu: MainMenu) {
        // Receives a prebuilt menu, so the caller decides which entry is active; the page gets
        // nothing beyond the common context and that menu.
        val context = getCommonPageContext(targetFile) +
            (MAIN_MENU to mainMenu.toMap(GeneratorObjectMapper.camelCaseMapper))

        render(context, targetFile, templateFile)
    }

    /**
     * Renders errors page.
     */
    private fun renderErrorsPage(targetFile: File, templateFile: File) {
        // Exposes the type of responseErrorField, not the error fields of individual methods.
        val context = getCommonPageContext(targetFile) +
            (MAIN_MENU to mainMenu(targetErrorsFile, errorsActive = true).toMap(GeneratorObjectMapper.camelCaseMapper)) +
            (ERROR_TYPE to responseErrorField.type.toMap(GeneratorObjectMapper.camelCaseMapper))

        render(context, targetFile, templateFile)
    }

    /**
     * Creates main menu.
     */
    private fun mainMenu(targetFile: File,
                         indexActive: Boolean = false,
                         methodsActive: Boolean = false,
                         notificationsActive: Boolean = false,
                         structuresActive: Boolean = false,
                         versioningActive: Boolean = false,
                         errorsActive: Boolean = false) =
        MainMenu(
            index = MenuItem(link = getPath(targetIndexFile, targetFile), active = indexActive),
            methods = MenuItem(
                link = getPath(getTargetFile(sortedApiMethods.values.flatten().first()), targetFile),
                active = methodsActive),
            notifications = MenuItem(link = getPath(targetNotificationsFile, targetFile), active = notificationsActive),
            structures = MenuItem(
                link = getPath(getTargetFile(apiScheme.apiEnums.first()), targetFile), active = structuresActive
            ),
            versioning = MenuItem(link = getPath(targetVersioningFile, targetFile), active = versioningActive),
            errors = MenuItem(link = getPath(targetErrorsFile, targetFile), active = errorsActive)
        )

    /**
     * Gives every page its resource folder paths, the API title and links to all enums and
     * classes, each relative to targetFile's folder.
     */
    private fun getCommonPageContext(targetFile: File): Map<String, Any> =
        getResourcesPaths(targetFile) +
            (PAGE_TITLE to apiScheme.apiMain.title) +
            (OBJECTS_LINKS to getObjectsLinks(targetFile))

    /**
     * Calculates relative paths to some necessary files.
     */
    private fun getResourcesPaths(requestingFile: File) =
        mapOf(
            CSS_FOLDER_PATH to targetCssDir.relativeTo(requestingFile.parentFile).path,
            FONTS_FOLDER_PATH to targetFontsDir.relativeTo(requestingFile.parentFile).path,
            IMAGES_FOLDER_PATH to targetImagesDir.relativeTo(requestingFile.parentFile).path,
            JS_FOLDER_PATH to targetJsDir.relativeTo(requestingFile.parentFile).path,
            METHODS_PATH to targetMethodsFile.relativeTo(requestingFile.parentFile).path,
            RELATIVE_TO_ROOT_PATH to outputDir.relativeTo(requestingFile.parentFile).path
        )

    /**
     * Returns paths for each enum/class.
     */
    private fun getObjectsLinks(targetFile: File) =
        apiScheme
            .apiEnums
            .associate { it.name to getPath(it, targetFile) } + apiScheme
            .apiClasses
            .associate { it.type.baseTypeName to getPath(it, targetFile) }

    /**
     * The three overloads fix folder and extension per kind and pass only the name on; enums use
     * name, classes base type name and methods name, which must match the keys used in menus and
     * getObjectsLinks.
     */
    private fun getTargetFile(jsonEnum: JsonEnum<*>) =
        getTargetFile(jsonEnum.name, targetEnumsDir, enumFileExtension)

    private fun getTargetFile(jsonClass: JsonClass) =
        getTargetFile(jsonClass.type.baseTypeName, targetClassesDir, classFileExtension)

    private fun getTargetFile(apiMethod: ApiMethod) =
        getTargetFile(apiMethod.name, targetMethodsDir, methodFileExtension)

    /**
     * Returns path to [jsonClass] from [requestingFile] (if files parents match, returns only file name).
     */
    private fun getPath(jsonClass: JsonClass, requestingFile: File): String {
        val targetFile = getTargetFile(jsonClass)
        return getPath(targetFile, requestingFile)
    }

    /**
     * Returns path to [jsonEnum] from [requestingFile] (if files parents match, returns only file name).
     */
    private fun getPath(jsonEnum: JsonEnum<*>, requestingFile: File): String {
        val targetFile = getTargetFile(jsonEnum)
        return getPath(targetFile, requestingFile)
    }

    /**
     * Returns path to [apiMethod] from [requestingFile] (if files parents match, returns only file name).
     */
    private fun getPath(apiMethod: ApiMethod, requestingFile: File): String {
        val targetFile = getTargetFile(apiMethod)
        return getPath(targetFile, requestingFile)
    }

    /**
     * Returns relative path of [targetFile] from [requestingFile].
     */
    private fun getPath(targetFile: File, requestingFile: File): String {
        // Pages in the same folder link by bare file name; for example, enums/B linking to enums/A
        // gets just A with its extension.
        return if (targetFile.parentFile == requestingFile.parentFile) {
            targetFile.name
        } else {
            // Otherwise the parent folder is made relative first: from methods/login.html,
            // classes/User.html becomes ../classes/User.html. relativeTo throws
            // IllegalArgumentException when the two paths have different roots.
            File(targetFile.parentFile.relativeTo(requestingFile.parentFile), targetFile.name).path
        }
    }
}
