/*
 * Builds the HTML documentation site through App.main with templates/web, writing into a site
 * folder inside a JUnit temporary directory. It then reads pages back to check which files exist,
 * the relative links between them and the order of their entries. Schemes come either from the
 * example folder or from small ones written with writeScheme, covering equal group priorities, no
 * enums, no classes and no methods. assertInOrder is the shared ordering check used by several
 * cases.
 */
package ru.teldevex.api.generator

import java.io.File
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import ru.teldevex.api.App
import ru.teldevex.api.PLAIN_MAIN
import ru.teldevex.api.writeScheme

class WebDocumentationRendererTest {

    @TempDir
    lateinit var temp: File

    /**
     * Lazy because the temp field is injected only after the test instance is built, so an eager
     * initializer would touch it too early. The site gets its own subfolder so that schemes can be
     * written beside it.
     */
    private val output by lazy { File(temp, "site") }

    private fun generate(schemePath: String) = App.main(arrayOf("-s", schemePath, "-a", "generate-web-documentation",
            "-t", "templates/web", "-o", output.path))

    private fun page(path: String) = File(output, path).readText()

    private fun assertInOrder(text: String, vararg parts: String) {
        // indexOf gives each part's first position, or -1 when the part is missing. Comparing with
        // the sorted list passes only if the positions never decrease; for example, 10, 40, 25
        // sorts to 10, 25, 40 and fails.
        val positions = parts.map { text.indexOf(it) }
        assertTrue(positions.none { it < 0 } && positions == positions.sorted(), "not in order ${parts.toList()}:\n$text")
    }

    @Test
    fun `site of the example scheme`() {
        generate("example/scheme")

        listOf("index.html", "notification.html", "versioning.html", "errors.html", "table_of_contents.html",
                "all_contents.html", "css/style.css", "js/searchItems.js", "enums/UserRole.html", "enums/ErrorCode.html",
                "classes/User.html", "classes/BaseEntity.html", "classes/ApiResponse.html",
                "methods/login.html", "methods/getUser.html", "methods/listUsers.html")
                .forEach { assertTrue(File(output, it).isFile, it) }
        val methodPage = page("methods/listUsers.html")
        // Method pages live in methods/, so links to other sections climb one level with ../, and
        // the stylesheet link does the same.
        assertTrue(methodPage.contains("<a href=\"../enums/UserRole.html\">UserRole</a>"))
        assertTrue(methodPage.contains("User[] of <a href=\"../classes/User.html\">User</a>"), methodPage)
        assertTrue(methodPage.contains("<link rel=\"stylesheet\" href=\"../css/style.css\">"))
        assertTrue(methodPage.contains("https://api.example.com/v1/users/list"))
        assertTrue(page("js/searchItems.js").contains("url:\"../classes/User.html\""))
        // users has priority 1 and auth 2; within users, listUsers has priority 1 and getUser 2.
        assertInOrder(page("table_of_contents.html"), "/users/list", "/users/get", "/auth/login")
        // substringAfter drops everything before the methods menu, so earlier mentions of these
        // pages elsewhere on the page don't affect the order check.
        assertInOrder(methodPage.substringAfter("methods-menu"), "Users</h3>", "listUsers.html", "getUser.html", "Auth</h3>", "login.html")
    }

    @Test
    fun `groups of equal priority keep all their methods`() {
        // The example scheme is copied first, then its generation.meta.json is overwritten so that
        // both groups share priority 1.
        val scheme = writeScheme(File(temp, "scheme"), "generation.meta.json" to
                """{ "methods_groups": [ { "group_name": "users", "priority": 1 }, { "group_name": "auth", "priority": 1 } ] }""",
                fromExample = true)

        generate(scheme.path)

        listOf("login", "getUser", "listUsers").forEach { assertTrue(File(output, "methods/$it.html").isFile, it) }
        // With equal priorities, auth comes before users, and all three methods still get their
        // own pages.
        assertInOrder(page("table_of_contents.html"), "/auth/login", "/users/list", "/users/get")
    }

    @Test
    fun `scheme with no enums still gets its whole site`() {
        val scheme = writeScheme(File(temp, "scheme"),
                "main.json" to PLAIN_MAIN,
                "structures/classes/Note.json" to """{ "name": "Note", "fields": [ { "json_name": "text", "type": { "name": "String" } } ] }""",
                "methods/notes/getNote.json" to """{ "name": "getNote", "url": "/notes/get",
                    "body_type": { "name": "GetNoteRequest" }, "response_type": { "name": "GetNoteResponse", "parent": "Note" } }""")

        generate(scheme.path)

        // The table of contents links the class page directly by its file under classes/.
        assertTrue(page("table_of_contents.html").contains("<a href=\"classes/Note.html\">Note</a>"))
        listOf("all_contents.html", "classes/Note.html", "methods/getNote.html").forEach { assertTrue(File(output, it).isFile, it) }
        // The enums folder still exists but is empty. File.list returns null for a missing folder,
        // and !! would then throw.
        assertEquals(emptyList<String>(), File(output, "enums").list()!!.toList())
    }

    @Test
    fun `schemes with no classes or no methods get their whole site and link only to written pages`() {
        val noClasses = writeScheme(File(temp, "no-classes"), "main.json" to PLAIN_MAIN,
                "structures/enums/Kind.json" to KIND_ENUM,
                "methods/notes/getNote.json" to """{ "name": "getNote", "url": "/notes/get",
                    "body_type": { "name": "GetNoteRequest", "fields": [ { "json_name": "id", "type": { "name": "Int" } } ] },
                    "response_type": { "name": "GetNoteResponse" } }""")
        generate(noClasses.path)
        listOf("index.html", "table_of_contents.html", "all_contents.html", "methods/getNote.html", "enums/Kind.html")
                .forEach { assertTrue(File(output, it).isFile, it) }
        // With no classes written, the Structures link on a method page points at the Kind enum
        // page instead.
        assertTrue(page("methods/getNote.html").contains("<a href=\"../enums/Kind.html\">Structures</a>"))

        val noMethods = writeScheme(File(temp, "no-methods"), "main.json" to PLAIN_MAIN,
                "structures/enums/Kind.json" to KIND_ENUM,
                "structures/classes/Note.json" to """{ "name": "Note", "fields": [ { "json_name": "kind", "type": { "name": "Kind" } } ] }""")
        generate(noMethods.path)
        listOf("index.html", "all_contents.html", "classes/Note.html", "enums/Kind.html").forEach { assertTrue(File(output, it).isFile, it) }
        val contents = page("table_of_contents.html")
        // With no methods, the Methods heading is still shown but as plain text rather than a
        // link, and Structures links to the Note class page.
        assertTrue(contents.contains("<h2>Methods</h2>") && contents.contains("<a href=\"classes/Note.html\">Structures</a>"), contents)
        assertFalse(contents.contains(">Methods</a>"), contents)
    }

    private companion object {
        /**
         * A String enum with a single unnamed value, shared by the no-classes and no-methods
         * schemes.
         */
        const val KIND_ENUM = """{ "name": "Kind", "values_type": "String", "values": [ { "json_name": "plain" } ] }"""
    }
}
