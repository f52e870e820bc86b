/*
 * Runs the whole client-code generation through App.main, using the Swift templates in
 * templates/client and writing into a JUnit temporary folder. It then checks the produced files by
 * name and by fragments of their text. The cases cover one file per model under a package path,
 * everything in a single Models.swift, and a fractional API version rendered while the default
 * locale is German.
 */
package ru.teldevex.api.generator

import java.io.File
import java.util.Locale
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir
import ru.teldevex.api.App
import ru.teldevex.api.writeScheme

class ClientCodeTemplateRendererTest {

    @TempDir
    lateinit var output: File

    /**
     * Each case's options go after the fixed scheme, action, templates and output arguments. The
     * scheme can be swapped for a folder a test writes itself.
     */
    private fun generate(vararg options: String, scheme: String = "example/scheme") = App.main(arrayOf("-s", scheme,
            "-a", "generate-client-code", "-t", "templates/client", "-o", output.path, *options))

    private fun assertContainsAll(text: String, vararg parts: String) =
            parts.forEach { assertTrue(text.contains(it), "missing \"$it\" in:\n$text") }

    @Test
    fun `file per model with a package name`() {
        generate("-p", "com.example")

        val apiDirectory = File(output, "com/example/api")
        // With -p com.example the model files land under com/example/api, while the two service
        // files stay at the output root beside the com folder.
        assertEquals(setOf("ApiDateFormattingService.swift", "NetworkService.swift", "com"), output.list()!!.toSet())
        assertEquals(setOf("ApiResponse", "BaseEntity", "User", "ErrorCode", "UserRole", "AuthRequests", "UsersRequests",
                "LoginRequest", "LoginResponse", "GetUserRequest", "GetUserResponse", "ListUsersRequest", "ListUsersResponse"),
                apiDirectory.list()!!.map { it.removeSuffix(".swift") }.toSet())
        assertContainsAll(File(apiDirectory, "User.swift").readText(),
                "// package com.example", "class User: BaseEntity {", "var email: String", "var birthday: DateTime?")
        assertContainsAll(File(apiDirectory, "UsersRequests.swift").readText(), "func getUser(", "func listUsers(")
        assertContainsAll(File(output, "NetworkService.swift").readText(), "class ExampleApi", "\"https://api.example.com/v1\"")
        val dateService = File(output, "ApiDateFormattingService.swift").readText()
        // Counts occurrences by splitting. A text that holds the quoted format once splits into
        // two parts, so size - 1 equal to 1 means each date format appears exactly once.
        assertEquals(1, dateService.split("\"yyyy-MM-dd'T'HH:mm:ssZ\"").size - 1)
        assertEquals(1, dateService.split("\"yyyy-MM-dd\"").size - 1)
    }

    @Test
    fun `single file holds every part`() {
        generate("--single-file")

        assertEquals(listOf("Models.swift"), output.list()!!.toList())
        assertContainsAll(File(output, "Models.swift").readText(), "class ExampleApi", "enum ErrorCode: Int",
                "case RegularUser = \"regular_user\"", "class User: BaseEntity", "class LoginResponse: ApiResponse<User>",
                "enum ApiDateFormattingService", "func login(", "func listUsers(")
    }

    @Test
    fun `a fractional version keeps its decimal point whatever the default locale`(@TempDir schemeFolder: File) {
        val scheme = writeScheme(schemeFolder, "main.json" to
                """{ "title": "notes", "base_url": "https://notes.example.com/", "version": 2.5 }""")
        val locale = Locale.getDefault()
        // Locale.GERMANY uses a comma as its decimal separator, so locale-sensitive formatting of
        // 2.5 would give 2,5. The finally block restores the previous default so other tests are
        // unaffected.
        Locale.setDefault(Locale.GERMANY)
        try {
            generate(scheme = scheme.path)
        } finally {
            Locale.setDefault(locale)
        }

        // The version is appended to the base URL as "v" plus the number: notes.example.com/ with
        // 2.5 gives .../v2.5, as the example scheme gives .../v1.
        assertContainsAll(File(output, "NetworkService.swift").readText(), "\"https://notes.example.com/v2.5\"")
    }
}
