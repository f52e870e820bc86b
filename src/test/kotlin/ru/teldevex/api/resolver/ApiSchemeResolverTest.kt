package ru.teldevex.api.resolver

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import ru.teldevex.api.common.models.ApiScheme
import ru.teldevex.api.resolver.utils.FileSystemApiSchemeReader

class ApiSchemeResolverTest {

    private fun resolve(schemePath: String, packageName: String? = null): ApiScheme =
            ApiSchemeResolver(FileSystemApiSchemeReader(schemePath).create(), packageName).resolve()

    @Test
    fun `example scheme is read and resolved`() {
        val scheme = resolve("example/scheme")

        assertEquals(setOf("ApiResponse", "BaseEntity", "User"), scheme.apiClasses.map { it.type.baseTypeName }.toSet())
        assertEquals(setOf("ErrorCode", "UserRole"), scheme.apiEnums.map { it.name }.toSet())
        assertEquals(mapOf("auth" to setOf("login"), "users" to setOf("getUser", "listUsers")),
                scheme.apiMethods.mapValues { (_, methods) -> methods.map { it.name }.toSet() })
        assertEquals("https://api.example.com/", scheme.apiMain.baseUrl)
    }
}
