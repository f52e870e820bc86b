/*
 * Renders a static HTML documentation site from an ApiScheme by filling templates with a context
 * map for each page. The fields fix the output layout: copied css, fonts, images and js folders,
 * one page per enum, class and method in their own folders, and a set of optional single pages,
 * each tied to a template. Every page's context starts from getCommonPageContext, so resource
 * paths and links are relative to that page's own file and are derived through getTargetFile and
 * getPath. renderMain, renderEnums, renderClasses and renderMethods override the base renderer's
 * hooks, and copyStaticResources is a separate public step. Menus are rebuilt for each page, so
 * the entry for the page being written can be marked active.
 */
package ru.teldevex.api.generator

import com.fasterxml.jackson.databind.ObjectMapper
import java.io.File
import java.io.IOException
import java.util.Comparator
import java.util.SortedMap
import org.apache.commons.io.FileUtils
import ru.teldevex.api.common.models.ApiMethod
import ru.teldevex.api.common.models.ApiScheme
import ru.teldevex.api.common.models.JsonClass
import ru.teldevex.api.common.models.JsonEnum
import ru.teldevex.api.common.models.structures.NamedTypeStructure
import ru.teldevex.api.common.utils.GeneratorObjectMapper
import ru.teldevex.api.common.utils.firstTemplateWithName
import ru.teldevex.api.common.utils.getTemplateFileExtension
import ru.teldevex.api.common.utils.relativePathTo
import ru.teldevex.api.common.utils.toMap
import ru.teldevex.api.generator.webdocumentation.models.DocMethod
import ru.teldevex.api.generator.webdocumentation.models.MainMenu
import ru.teldevex.api.generator.webdocumentation.models.Menu
import ru.teldevex.api.generator.webdocumentation.models.MenuItem
import ru.teldevex.api.generator.webdocumentation.models.SearchItem
import ru.teldevex.api.generator.webdocumentation.models.Section
import ru.teldevex.api.generator.webdocumentation.models.TableOfContents
import ru.teldevex.api.generator.webdocumentation.utils.CLASSES
import ru.teldevex.api.generator.webdocumentation.utils.CLASSES_MENU
import ru.teldevex.api.generator.webdocumentation.utils.CSS_FOLDER_PATH
import ru.teldevex.api.generator.webdocumentation.utils.ENUMS
import ru.teldevex.api.generator.webdocumentation.utils.ENUMS_CLASSES_ITEMS
import ru.teldevex.api.generator.webdocumentation.utils.ENUMS_MENU
import ru.teldevex.api.generator.webdocumentation.utils.ERRORS_PAGE_PATH
import ru.teldevex.api.generator.webdocumentation.utils.ERROR_TYPE
import ru.teldevex.api.generator.webdocumentation.utils.FONTS_FOLDER_PATH
import ru.teldevex.api.generator.webdocumentation.utils.IMAGES_FOLDER_PATH
import ru.teldevex.api.generator.webdocumentation.utils.JS_FOLDER_PATH
import ru.teldevex.api.generator.webdocumentation.utils.MAIN_MENU
import ru.teldevex.api.generator.webdocumentation.utils.MENUS
import ru.teldevex.api.generator.webdocumentation.utils.METHOD
import ru.teldevex.api.generator.webdocumentation.utils.METHODS
import ru.teldevex.api.generator.webdocumentation.utils.OBJECTS_LINKS
import ru.teldevex.api.generator.webdocumentation.utils.PAGE_TITLE
import ru.teldevex.api.generator.webdocumentation.utils.RELATIVE_TO_ROOT_PATH
import ru.teldevex.api.generator.webdocumentation.utils.RESPONSE_CLASS
import ru.teldevex.api.generator.webdocumentation.utils.SEARCH_ITEMS
import ru.teldevex.api.generator.webdocumentation.utils.SERVER_METHOD_PATH
import ru.teldevex.api.generator.webdocumentation.utils.STRUCTURE
import ru.teldevex.api.generator.webdocumentation.utils.TABLE_OF_CONTENTS
import ru.teldevex.api.generator.webdocumentation.utils.documentationTitle
import ru.teldevex.api.generator.webdocumentation.utils.getMenuItem
import ru.teldevex.api.generator.webdocumentation.utils.presented
import ru.teldevex.api.generator.webdocumentation.utils.getResponseClass
import ru.teldevex.api.generator.webdocumentation.utils.getResponseErrorField
import ru.teldevex.api.resolver.utils.getApiUrl

/**
 * Passes templatesDir, outputDir and apiScheme to the base renderer; the code below reads them as
 * inherited members.
 */
class WebDocumentationRenderer(templatesDir: File, outputDir: File, apiScheme: ApiScheme) :
        TemplateRenderer(templatesDir, outputDir, apiScheme) {

    /**
     * Copy target of the css template folder; getResourcesPaths turns it into a path relative to
     * each page's folder.
     */
    private val targetCssDir: File = File(outputDir, "css")

    private val targetFontsDir: File = File(outputDir, "fonts")

    private val targetImagesDir: File = File(outputDir, "images")

    private val targetJsDir: File = File(outputDir, "js")

    /**
     * Enum pages are written here; renderEnums creates it with mkdir, which makes only this last
     * level, so outputDir must already exist.
     */
    private val targetEnumsDir: File = File(outputDir, "enums")

    private val targetClassesDir: File = File(outputDir, "classes")

    /**
     * Method pages are written here; pathToMethods and every method menu link resolve into this
     * folder.
     */
    private val targetMethodsDir: File = File(outputDir, "methods")

    /**
     * Pairs a template with its output file. renderMain renders the page only when presented is
     * true, and mainMenu links to it under the same condition.
     */
    private val indexSection = Section(
            File(templatesDir, "index.html.twig"),
            File(outputDir, "index.html")
    )

    private val notificationsSection = Section(
            File(templatesDir, "notification.html.twig"),
            File(outputDir, "notification.html")
    )

    private val versioningSection = Section(
            File(templatesDir, "versioning.html.twig"),
            File(outputDir, "versioning.html")
    )

    private val errorsSection = Section(
            File(templatesDir, "errors.html.twig"),
            File(outputDir, "errors.html")
    )

    private val tableOfContentsSection = Section(
            File(templatesDir, "table_of_contents.html.twig"),
            File(outputDir, "table_of_contents.html")
    )

    private val allContentsSection = Section(
            File(templatesDir, "all_contents.html.twig"),
            File(outputDir, "all_contents.html")
    )

    /**
     * Lives inside the js folder, so the paths stored in the search index are relative to js and
     * not to the site root.
     */
    private val targetSearchItemsFile: File = File(targetJsDir, "searchItems.js")

    private val searchItemsJSTemplateFile: File = File(templatesDir, "searchItems.js.twig")

    private val enumTemplateFile: File = templatesDir.firstTemplateWithName("structure_enumeration")

    /**
     * The extension read from the enum template sets the file suffix of every enum page and of
     * every link to one.
     */
    private val enumFileExtension: String = enumTemplateFile.getTemplateFileExtension()

    private val classTemplateFile: File = templatesDir.firstTemplateWithName("structure_objects")

    private val classFileExtension: String = classTemplateFile.getTemplateFileExtension()

    /**
     * True when either structure template exists, so the table of contents then builds both the
     * enums menu and the classes menu even if only one of the templates is there.
     */
    private val structuresPresented: Boolean = classTemplateFile.exists() || enumTemplateFile.exists()

    private val methodsTemplateFile: File = templatesDir.firstTemplateWithName("methods.html")

    private val methodFileExtension: String = methodsTemplateFile.getTemplateFileExtension()

    private val methodsPresented: Boolean = methodsTemplateFile.exists()

    /**
     * Used for every toMap conversion into a template context; the search index is serialised with
     * a different mapper.
     */
    private val mapper: ObjectMapper = GeneratorObjectMapper.camelCaseMapper

    /**
     * Classes whose name matches one in methodsClasses are left out, so they get no page, no menu
     * item and no entry on the all-contents page.
     */
    private val classesNotBodyOrResponseType: List<JsonClass> = run {
        val methodsClassesNames = methodsClasses.map { it.name }
        apiScheme.apiClasses.filterNot { it.name in methodsClassesNames }
    }

    // Groups are ordered by their priorities from the meta info when given, otherwise by name
    private val sortedApiMethods: SortedMap<String, List<ApiMethod>> = run {
        val generationMetaInfo = apiScheme.generationMetaInfo
        // Null when there is no meta info or no methods groups. If a group name is listed twice,
        // associate keeps the priority given last.
        val groupsPriorities = generationMetaInfo?.methodsGroups?.associate { it.groupName to it.priority }
        // A SortedMap keeps one entry per equal key, so groups that share a priority are told
        // apart by name.
        val comparator: Comparator<String> = groupsPriorities
                ?.let { Comparator.comparing(GroupPriorityFunction(it)).thenComparing(Comparator.naturalOrder()) }
                ?: Comparator.naturalOrder()

        // Methods inside each group are sorted with ApiMethodPriorityComparator, and the groups
        // themselves are sorted by the comparator chosen above.
        apiScheme.apiMethods
                .mapValues { (_, methods) -> methods.sortedWith(ApiMethodPriorityComparator()) }
                .toSortedMap(comparator)
    }

    /**
     * Copies the four asset folders as they are, so each of css, fonts, images and js has to exist
     * under templatesDir for the copy to go through.
     */
    @Throws(IOException::class)
    fun copyStaticResources() {
        FileUtils.copyDirectory(File(templatesDir, "css"), targetCssDir)
        FileUtils.copyDirectory(File(templatesDir, "fonts"), targetFontsDir)
        FileUtils.copyDirectory(File(templatesDir, "images"), targetImagesDir)
        FileUtils.copyDirectory(File(templatesDir, "js"), targetJsDir)
    }

    /**
     * Each optional page is rendered on its own condition and in this order. The search index is
     * written unconditionally, unlike the pages above.
     */
    override fun renderMain() {
        if (indexSection.presented) renderIndexPage(indexSection)
        if (notificationsSection.presented) {
            // Notifications has no extra data, so it goes through renderStaticPage and only sets
            // its own main-menu entry active.
            renderStaticPage(notificationsSection, mainMenu(notificationsSection.targetFile,
                    notificationsActive = true))
        }
        if (versioningSection.presented) renderVersioningPage(versioningSection)
        if (errorsSection.presented) renderErrorsPage(errorsSection)
        if (tableOfContentsSection.presented) renderTableOfContents(tableOfContentsSection)
        if (allContentsSection.presented) renderAllContentsSection(allContentsSection)
        renderSearchItemsJS()
    }

    private fun renderSearchItemsJS() {
        // Methods are looked up by url, classes by base type name and enums by name. The order
        // follows the scheme's own maps, not sortedApiMethods.
        val searchMethods = apiScheme.apiMethods.values.flatten().map { SearchItem(it.url, getPath(it, targetSearchItemsFile)) }
        val searchClasses = apiScheme.apiClasses.map { SearchItem(it.type.baseTypeName, getPath(it, targetSearchItemsFile)) }
        val searchEnums = apiScheme.apiEnums.map { SearchItem(it.name, getPath(it, targetSearchItemsFile)) }

        val searchItems: List<SearchItem> = searchMethods +
                searchClasses +
                searchEnums
        // The list is turned into a JSON string here and passed as one context value, so the
        // template only has to embed it.
        val searchItemsJSArray = GeneratorObjectMapper.camelCaseJSMapper.writeValueAsString(searchItems)
        val context = (SEARCH_ITEMS to searchItemsJSArray).toMap()

        render(context, targetSearchItemsFile, searchItemsJSTemplateFile)
    }

    override fun renderEnums() {
        // mkdir returning false for an existing folder is ignored, so renderEnums can run on an
        // output folder that already has it.
        targetEnumsDir.mkdir()
        // The enum's name is the key matched against menu items, so its own entry is the one
        // marked active.
        apiScheme.apiEnums.forEach { renderStructure(it, enumTemplateFile, getTargetFile(it), it.name) }
    }

    override fun renderClasses() {
        targetClassesDir.mkdir()
        // Only classes that get their own page are rendered; the base type name picks both the
        // file and the active menu item.
        classesNotBodyOrResponseType
                .forEach { renderStructure(it, classTemplateFile, getTargetFile(it), it.type.baseTypeName) }
    }

    override fun renderMethods() {
        targetMethodsDir.mkdir()
        // For each method page the full set of group menus is built again. For example, 10 methods
        // in 3 groups give 10 pages of 10 items each, so 100 items in all.
        sortedApiMethods.forEach { (section, methods) ->
            methods.forEach { method ->
                val targetFile = getTargetFile(method)
                // A method's item is active when its name equals the rendered method's name, and a
                // group menu is active only for the group being rendered.
                val menus = sortedApiMethods.map { (group, groupMethods) ->
                    val menuItems = groupMethods.map { MenuItem(it.documentationTitle,
                            getPath(it, targetFile), it.name == method.name) }
                    // capitalize only raises the first letter, so the group key "users" becomes
                    // the title "Users".
                    Menu(menuItems, group == section, group.capitalize())
                }
                val apiMain = apiScheme.apiMain
                val docMethod = DocMethod(method, apiMain.responseResultSelector, apiMain.responseErrorSelector)
                // The API url and the method url are joined without a separator, so any slash
                // between them has to come from one of the two strings.
                val serverMethodPath = apiMain.getApiUrl() + method.url
                // Map plus Pair replaces an existing key, so a page-specific entry wins over a
                // common-context entry with the same key.
                val context: Map<String, Any> = getCommonPageContext(targetFile) +
                        (MAIN_MENU to mainMenu(targetFile, methodsActive = true).toMap(mapper)) +
                        (MENUS to menus.toMap(mapper)) +
                        (SERVER_METHOD_PATH to serverMethodPath) +
                        (METHOD to docMethod.toMap(mapper))
                render(context, targetFile, methodsTemplateFile)
            }
        }
    }

    /**
     * Used for both enums and classes. The structure name is compared with enum names and with
     * class base type names, and each menu is active when it holds the active item, so the menu
     * containing the current page is the one opened.
     */
    private fun <T : NamedTypeStructure> renderStructure(structure: T, templateFile: File, targetFile: File,
                                                         structureName: String) {
        val enumsMenuItems = apiScheme.apiEnums.map { MenuItem(it.documentationTitle, getPath(it, targetFile),
                it.name == structureName) }
        val classesMenuItems = classesNotBodyOrResponseType.map { MenuItem(it.documentationTitle, getPath(it, targetFile),
                it.type.baseTypeName == structureName) }
        val classesMenu = Menu(classesMenuItems, classesMenuItems.any(MenuItem::active))
        val enumsMenu = Menu(enumsMenuItems, enumsMenuItems.any(MenuItem::active))
        // Enums come first and classes after them in the combined list given to the template.
        val enumsClassesItems = enumsMenuItems + classesMenuItems
        val context: Map<String, Any> = getCommonPageContext(targetFile) +
                (MAIN_MENU to mainMenu(targetFile, structuresActive = true).toMap(mapper)) +
                (ENUMS_CLASSES_ITEMS to enumsClassesItems.toMap(mapper)) +
                (CLASSES_MENU to classesMenu.toMap(mapper)) +
                (ENUMS_MENU to enumsMenu.toMap(mapper)) +
                (STRUCTURE to structure.toMap(mapper))
        render(context, targetFile, templateFile)
    }

    private fun renderIndexPage(section: Section) {
        val mainMenu = mainMenu(section.targetFile, indexActive = true)
        // Can be null. The empty map below keeps RESPONSE_CLASS present in the context either way.
        val responseClass = apiScheme.getResponseClass()
        val responseClassMap = responseClass?.toMap(mapper)
        val context: Map<String, Any> = getCommonPageContext(section.targetFile) +
                (MAIN_MENU to mainMenu.toMap(mapper)) +
                (RESPONSE_CLASS to (responseClassMap ?: emptyMap()))
        render(context, section.targetFile, section.templateFile)
    }

    /**
     * Adds only the common context and the menu. The caller chooses which main-menu entry is
     * active.
     */
    private fun renderStaticPage(section: Section, mainMenu: MainMenu) {
        val context: Map<String, Any> = getCommonPageContext(section.targetFile) +
                (MAIN_MENU to mainMenu.toMap(mapper))
        render(context, section.targetFile, section.templateFile)
    }

    private fun renderErrorsPage(section: Section) {
        val mainMenu = mainMenu(section.targetFile, errorsActive = true)
        val context: Map<String, Any> = getCommonPageContext(section.targetFile) +
                (MAIN_MENU to mainMenu.toMap(mapper)) +
                responseErrorFieldContext()
        render(context, section.targetFile, section.templateFile)
    }

    /**
     * Returns a Pair so callers can add it to a context with plus. When the error field or its
     * type is missing, the value is an empty map.
     */
    private fun responseErrorFieldContext(): Pair<String, Map<String, Any>> {
        val errorType = apiScheme.getResponseErrorField()?.type?.toMap(mapper) ?: emptyMap<String, Any>()
        return ERROR_TYPE to errorType
    }

    private fun renderVersioningPage(section: Section) {
        val mainMenu = mainMenu(section.targetFile, versioningActive = true)
        // ERRORS_PAGE_PATH is relative from this page to the errors page, both taken from the
        // fixed Section files.
        val context: Map<String, Any> = getCommonPageContext(section.targetFile) +
                (MAIN_MENU to mainMenu.toMap(mapper)) +
                responseErrorFieldContext() +
                (ERRORS_PAGE_PATH to section.targetFile.relativePathTo(errorsSection.targetFile))
        render(context, section.targetFile, section.templateFile)
    }

    /**
     * Shares the error type and errors-page link with the versioning page and adds the table of
     * contents built for this page's location.
     */
    private fun renderTableOfContents(section: Section) {
        val mainMenu = mainMenu(section.targetFile, tableOfContentsActive = true)
        val tableOfContents = getTableOfContents(section.targetFile)
        val context: Map<String, Any> = getCommonPageContext(section.targetFile) +
                (MAIN_MENU to mainMenu.toMap(mapper)) +
                responseErrorFieldContext() +
                (ERRORS_PAGE_PATH to section.targetFile.relativePathTo(errorsSection.targetFile)) +
                (TABLE_OF_CONTENTS to tableOfContents.toMap(mapper))
        render(context, section.targetFile, section.templateFile)
    }

    private fun renderAllContentsSection(section: Section) {
        val mainMenu = mainMenu(section.targetFile, allContentsActive = true)
        val apiMain = apiScheme.apiMain
        // Keeps the group order of sortedApiMethods. Flattening drops the group boundaries but
        // keeps the order: groups by priority, then each group's sorted methods.
        val docMethods = sortedApiMethods
                .mapValues { (_, methods) -> methods
                        .map { DocMethod(it, apiMain.responseResultSelector, apiMain.responseErrorSelector) } }
        val methods = docMethods.values.flatten()
        val tableOfContents = getTableOfContents(section.targetFile)
        val context: Map<String, Any> = getCommonPageContext(section.targetFile) +
                (MAIN_MENU to mainMenu.toMap(mapper)) +
                (METHODS to methods.toMap(mapper)) +
                (CLASSES to classesNotBodyOrResponseType.toMap(mapper)) +
                (ENUMS to apiScheme.apiEnums.toMap(mapper)) +
                (TABLE_OF_CONTENTS to tableOfContents.toMap(mapper))
        render(context, section.targetFile, section.templateFile)
    }

    /**
     * Each part is null when its template flag is false. The methods part nests one Menu per group
     * inside a top Menu that links to the first method overall.
     */
    private fun getTableOfContents(targetFile: File): TableOfContents {
        val enumsMenu = if (structuresPresented) {
            val items = apiScheme.apiEnums.map { MenuItem(it.documentationTitle, getPath(it, targetFile), false) }
            Menu(items, false, null, targetFile.pathToEnums())
        } else {
            null
        }
        val classesMenu = if (structuresPresented) {
            val items = classesNotBodyOrResponseType.map {
                MenuItem(it.documentationTitle, getPath(it, targetFile), false)
            }
            Menu(items, false, null, targetFile.pathToClasses())
        } else {
            null
        }
        val methodsMenu = if (methodsPresented) {
            val groupMenus = sortedApiMethods.mapValues { (key, methods) ->
                val items = methods.map {
                    MenuItem(it.documentationTitle, getPath(it, targetFile), false)
                }
                // Each group links to its first method's page. first() throws on an empty group,
                // so every group in apiMethods has to hold at least one method.
                Menu(items, false, key.capitalize(), getPath(methods.first(), targetFile))
            }
            val groups = groupMenus.values.toList()
            Menu(groups, false, null, targetFile.pathToMethods())
        } else {
            null
        }
        return TableOfContents(methodsMenu, classesMenu, enumsMenu)
    }

    /**
     * Callers set at most one active flag. Each entry is null when its page is not produced, and
     * the methods and structures entries are also null when there is nothing to link to.
     */
    private fun mainMenu(targetFile: File, indexActive: Boolean = false, methodsActive: Boolean = false,
                         notificationsActive: Boolean = false, structuresActive: Boolean = false,
                         versioningActive: Boolean = false, errorsActive: Boolean = false,
                         tableOfContentsActive: Boolean = false, allContentsActive: Boolean = false) =
            MainMenu(
                    indexMenuItem = if (indexSection.presented)
                        indexSection.getMenuItem(indexActive, targetFile)
                    else null,
                    methodsMenuItem = if (methodsPresented)
                        targetFile.pathToMethods()?.let { MenuItem(null, it, methodsActive) }
                    else null,
                    notificationsMenuItem = if (notificationsSection.presented)
                        notificationsSection.getMenuItem(notificationsActive, targetFile)
                    else null,
                    structuresMenuItem = if (structuresPresented)
                        (targetFile.pathToClasses() ?: targetFile.pathToEnums())
                                ?.let { MenuItem(null, it, structuresActive) }
                    else null,
                    versioningMenuItem = if (versioningSection.presented)
                        versioningSection.getMenuItem(versioningActive, targetFile)
                    else null,
                    errorsMenuItem = if (errorsSection.presented)
                        errorsSection.getMenuItem(errorsActive, targetFile)
                    else null,
                    tableOfContents = if (tableOfContentsSection.presented)
                        tableOfContentsSection.getMenuItem(tableOfContentsActive, targetFile)
                    else null,
                    allContents = if (allContentsSection.presented)
                        allContentsSection.getMenuItem(allContentsActive, targetFile)
                    else null
            )

    /**
     * Null when there are no methods at all. Every caller first checks methodsPresented, but that
     * only says the template exists, not that any method does.
     */
    private fun File.pathToMethods() = sortedApiMethods.values.flatten().firstOrNull()
            ?.let { relativePathTo(getTargetFile(it)) }

    /**
     * Null when the scheme has no enums. The table of contents and the main menu call it once
     * structuresPresented is true, and that flag is set by either template existing, not by enums
     * being present.
     */
    private fun File.pathToEnums() = apiScheme.apiEnums.firstOrNull()?.let { relativePathTo(getTargetFile(it)) }

    /**
     * Links to the first class that gets a page of its own, so never to a file that was not
     * written. Null when there is none; the main menu then links to the first enum.
     */
    private fun File.pathToClasses() = classesNotBodyOrResponseType.firstOrNull()?.let { relativePathTo(getTargetFile(it)) }

    /**
     * Rebuilt for every page, since all its paths depend on where that page sits.
     */
    private fun getCommonPageContext(targetFile: File): Map<String, Any> =
            getResourcesPaths(targetFile) +
                    (PAGE_TITLE to apiScheme.apiMain.title) +
                    (OBJECTS_LINKS to getObjectsLinks(targetFile))

    /**
     * Paths are relative to the page's folder. For outputDir/methods/get.html, css becomes
     * "../css" and the root becomes ".."; for index.html in outputDir they are "css" and an empty
     * path.
     */
    private fun getResourcesPaths(requestingFile: File): Map<String, String> {
        val parentFile = requestingFile.parentFile
        return mapOf(
                CSS_FOLDER_PATH to targetCssDir.relativeTo(parentFile).path,
                FONTS_FOLDER_PATH to targetFontsDir.relativeTo(parentFile).path,
                IMAGES_FOLDER_PATH to targetImagesDir.relativeTo(parentFile).path,
                JS_FOLDER_PATH to targetJsDir.relativeTo(parentFile).path,
                RELATIVE_TO_ROOT_PATH to outputDir.relativeTo(parentFile).path
        )
    }

    /**
     * Classes are added after enums, so when an enum and a class share a name, the class link
     * replaces the enum link.
     */
    private fun getObjectsLinks(targetFile: File): Map<String, Any> {
        val enumsLinks = apiScheme.apiEnums.associate { it.name to getPath(it, targetFile) }
        val classesLinks = apiScheme.apiClasses
                .associate { it.type.baseTypeName to getPath(it, targetFile) }
        return enumsLinks + classesLinks
    }

    /**
     * Each overload chooses the folder and the template-derived extension for its kind; the name
     * used is the same key that the menus and search items use.
     */
    private fun getTargetFile(jsonEnum: JsonEnum<*>): File = getTargetFile(jsonEnum.name, targetEnumsDir, enumFileExtension)

    private fun getTargetFile(jsonClass: JsonClass): File = getTargetFile(jsonClass.type.baseTypeName, targetClassesDir, classFileExtension)

    private fun getTargetFile(apiMethod: ApiMethod): File = getTargetFile(apiMethod.name, targetMethodsDir, methodFileExtension)

    /**
     * Every link in the menus, the search index and the object links is built by these three
     * overloads, relative to the page that contains it.
     */
    private fun getPath(jsonClass: JsonClass, requestingFile: File) = requestingFile.relativePathTo(getTargetFile(jsonClass))

    private fun getPath(jsonEnum: JsonEnum<*>, requestingFile: File) = requestingFile.relativePathTo(getTargetFile(jsonEnum))

    private fun getPath(apiMethod: ApiMethod, requestingFile: File) = requestingFile.relativePathTo(getTargetFile(apiMethod))

}
