/*
 * Checks that ApiSchemeResolver turns scheme folders into an ApiScheme of classes, enums and
 * methods grouped by folder. It also checks that getValueType and classValue build value types
 * from type-name text. Most cases write a minimal main.json plus a few JSON files into the
 * temporary folder, read them with FileSystemApiSchemeReader and resolve them; others use the
 * example scheme, with or without added files. Small helpers find a class by base type name and a
 * field by JSON name, so each case can reach nested types directly.
 */
package ru.teldevex.api.resolver

import java.io.File
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.junit.jupiter.api.io.TempDir
import ru.teldevex.api.PLAIN_MAIN
import ru.teldevex.api.common.models.ApiScheme
import ru.teldevex.api.common.models.JsonClass
import ru.teldevex.api.common.models.JsonField
import ru.teldevex.api.common.models.structures.buildin.ArrayStructure
import ru.teldevex.api.common.models.structures.buildin.StringStructure
import ru.teldevex.api.common.models.valuetypes.buildin.collection.ArrayValue
import ru.teldevex.api.common.models.valuetypes.buildin.collection.MapValue
import ru.teldevex.api.common.models.valuetypes.buildin.primitive.IntValue
import ru.teldevex.api.common.models.valuetypes.buildin.primitive.StringValue
import ru.teldevex.api.common.models.valuetypes.structure.StructureValue
import ru.teldevex.api.resolver.utils.FileSystemApiSchemeReader
import ru.teldevex.api.resolver.utils.classValue
import ru.teldevex.api.resolver.utils.getValueType
import ru.teldevex.api.writeScheme

class ApiSchemeResolverTest {

    @TempDir
    lateinit var temp: File

    /**
     * packageName is passed straight through to the resolver, and every case here leaves it null.
     */
    private fun resolve(schemePath: String, packageName: String? = null): ApiScheme =
            ApiSchemeResolver(FileSystemApiSchemeReader(schemePath).create(), packageName).resolve()

    /**
     * Writes into the one temp folder of the test, so a second call in the same test overwrites
     * files with the same path and keeps the others.
     */
    private fun resolve(vararg files: Pair<String, String>): ApiScheme =
            resolve(writeScheme(temp, "main.json" to PLAIN_MAIN, *files).path)

    /**
     * first throws NoSuchElementException when no class has that base name, which fails the test
     * with that error.
     */
    private fun ApiScheme.jsonClass(baseTypeName: String) = apiClasses.first { it.type.baseTypeName == baseTypeName }

    private fun JsonClass.field(jsonName: String) = allFieldsOrdered.first { it.jsonName == jsonName }

    /**
     * Every enum case writes to the same Level.json path, so each call replaces the enum of the
     * previous call in that test.
     */
    private fun enumScheme(enum: String) = resolve("structures/enums/Level.json" to enum)

    @Test
    fun `example scheme is read and resolved`() {
        val scheme = resolve("example/scheme")

        assertEquals(setOf("ApiResponse", "BaseEntity", "User"), scheme.apiClasses.map { it.type.baseTypeName }.toSet())
        assertEquals(setOf("ErrorCode", "UserRole"), scheme.apiEnums.map { it.name }.toSet())
        assertEquals(mapOf("auth" to setOf("login"), "users" to setOf("getUser", "listUsers")),
                scheme.apiMethods.mapValues { (_, methods) -> methods.map { it.name }.toSet() })
        assertEquals("https://api.example.com/", scheme.apiMain.baseUrl)
    }

    @Test
    fun `class that refers to itself is resolved`() {
        // Note refers to itself through an array field and through an optional field. The test
        // passes only if resolution finishes and both field types lead back to Note.
        val scheme = resolve("structures/classes/Note.json" to """{ "name": "Note", "fields": [
                { "json_name": "replies", "type": { "name": "Note[]" } },
                { "json_name": "answer_to", "optional": true, "type": { "name": "Note" } } ] }""")

        val note = scheme.jsonClass("Note")
        assertEquals("Note", (note.field("replies").type as ArrayStructure).itemsStructure.name)
        assertEquals("Note", note.field("answer_to").type.name)
    }

    @Test
    fun `classes that refer to each other are resolved`() {
        val scheme = resolve("structures/classes/Team.json" to """{ "name": "Team", "fields": [
                { "json_name": "members", "type": { "name": "Member[]" } }, { "json_name": "owner", "type": { "name": "Member" } } ] }""",
                "structures/classes/Member.json" to """{ "name": "Member", "fields": [
                { "json_name": "team", "optional": true, "type": { "name": "Team" } } ] }""")

        // Team's owner resolves to a full JsonClass whose team field names Team again. Together
        // with the next check, this covers the cycle from both ends.
        val owner = scheme.jsonClass("Team").field("owner").type as JsonClass
        assertEquals("Team", owner.field("team").type.name)
        assertEquals("Team", scheme.jsonClass("Member").field("team").type.name)
    }

    @Test
    fun `classes, fields and method responses keep the type arguments of a generic class`() {
        // The example scheme supplies the generic ApiResponse. Two added classes use it: one as a
        // parent with Bool and one as a field type with Int.
        val scheme = resolve(writeScheme(temp, "structures/classes/BoolResponse.json" to
                """{ "name": "BoolResponse", "parent": "ApiResponse<Bool>" }""", "structures/classes/Holder.json" to
                """{ "name": "Holder", "fields": [ { "json_name": "wrapped", "type": { "name": "ApiResponse<Int>" } } ] }""",
                fromExample = true).path)

        // The result field, declared with T in ApiResponse, takes the argument of each use: Bool
        // here, Int in Holder, and User and User[] in the method responses. ApiResponse itself
        // keeps T.
        assertEquals("Bool", scheme.jsonClass("BoolResponse").field("result").type.name)
        assertEquals("Int", (scheme.jsonClass("Holder").field("wrapped").type as JsonClass).field("result").type.name)
        val methods = scheme.apiMethods.values.flatten().associateBy { it.name }
        assertEquals("User", methods.getValue("login").responseType.field("result").type.name)
        assertEquals("User[]", methods.getValue("listUsers").responseType.field("result").type.name)
        assertEquals("T", scheme.jsonClass("ApiResponse").field("result").type.name)
    }

    @Test
    fun `enums with a nameless Int value or another values type stop with their own message`() {
        val nameless = assertThrows<IllegalArgumentException> {
            // The value's json_name is the number 1 and it has no name field, so it has no name to
            // use and resolution stops with the message checked below.
            enumScheme("""{ "name": "Level", "values_type": "Int", "values": [ { "json_name": 1 } ] }""")
        }
        assertEquals("Non-string enums should define a name!", nameless.message)
        val double = assertThrows<IllegalArgumentException> {
            // Double is neither String nor Int, so values_type alone is rejected, even though the
            // value carries a name.
            enumScheme("""{ "name": "Level", "values_type": "Double", "values": [ { "json_name": 1.5, "name": "Half" } ] }""")
        }
        assertEquals("Enum value type should be either String or Int", double.message)
    }

    @Test
    fun `enum values get their names and allowed values`() {
        val role = resolve("example/scheme").apiEnums.first { it.name == "UserRole" }
        // For UserRole, the names admin and RegularUser become ADMIN and REGULAR_USER, so a
        // lower-to-upper case boundary turns into an underscore. allowedValues lists the raw JSON
        // values.
        assertEquals(listOf("admin", "RegularUser"), role.values.map { it.name })
        assertEquals(listOf("ADMIN", "REGULAR_USER"), role.values.map { it.nameUpperCaseWithUnderscope })
        assertEquals(listOf("admin", "regular_user"), role.allowedValues)

        val level = enumScheme("""{ "name": "Level", "values_type": "Int", "allowed_values": [ 2 ],
                "values": [ { "json_name": 1, "name": "Low" }, { "json_name": 2, "name": "High" } ] }""").apiEnums.single()
        // value keeps the json_name as given, so an Int enum holds numbers, and allowed_values
        // keeps only the listed 2.
        assertEquals(listOf(1, 2), level.values.map { it.value })
        assertEquals(listOf(2), level.allowedValues)
        val wrongAllowed = assertThrows<IllegalArgumentException> {
            // A quoted "2" in allowed_values of an Int enum is rejected, with a message naming the
            // enum and its values type.
            enumScheme("""{ "name": "Level", "values_type": "Int", "allowed_values": [ "2" ], "values": [ { "json_name": 2, "name": "High" } ] }""")
        }
        assertEquals("Type of Level allowed value is not a Int!", wrongAllowed.message)
    }

    @Test
    fun `overriding field is merged with the parent's and fields are ordered`() {
        val user = resolve("example/scheme").jsonClass("User")

        // The expected list fixes the exact order of allFieldsOrdered. title appears only once,
        // although it is present both in the parent's fields and in User's own.
        assertEquals(listOf("email", "role", "is_active", "tags", "id", "created_at", "birthday", "last_seen_at", "settings", "title"),
                user.allFieldsOrdered.map(JsonField::jsonName))
        assertEquals(listOf("id", "created_at", "title"), user.superclassesFields.map(JsonField::jsonName))
        val title = user.field("title")
        // These three checks read the merged title field, so a merge that lost attributes from
        // either side would fail here.
        assertEquals(true, title.optional)
        assertEquals("Shown name", title.description)
        assertEquals(32, (title.type as StringStructure).length)
        assertEquals("BaseEntity", user.parent?.type?.baseTypeName)
    }

    @Test
    fun `type names are parsed into value types`() {
        // Parses recursively: the keys become the shared StringValue, the values become an array
        // of a StructureValue named User, and typeName rebuilds the original text.
        val map = "Map<String, User[]>".getValueType() as MapValue<*, *>
        assertSame(StringValue, map.keysType)
        assertEquals("User", ((map.valuesType as ArrayValue<*>).itemsType as StructureValue).typeName)
        assertEquals("Map<String, User[]>", map.typeName)
        // assertSame works because built-in primitives such as IntValue and StringValue are used
        // as values here, one instance each.
        assertSame(IntValue, ("Int[]".getValueType() as ArrayValue<*>).itemsType)
        // Each [] adds one array level, so Int[][] is an array whose items are arrays of Int, and
        // typeName restores both brackets.
        val arrayOfArrays = "Int[][]".getValueType() as ArrayValue<*>
        assertSame(IntValue, (arrayOfArrays.itemsType as ArrayValue<*>).itemsType)
        assertEquals("Int[][]", arrayOfArrays.typeName)

        // Nested generic arguments stay whole: Page gets one parameter, Map<String, Int>, which is
        // not split at its inner comma.
        val generic = "Page<Map<String, Int>>".classValue()
        assertEquals("Page", generic.baseTypeName)
        assertEquals("Page<Map<String, Int>>", generic.typeName)
        assertEquals(listOf("Map<String, Int>"), generic.typeParameters.map { it.typeName })
        // Passing a parent to classValue records the parent's type arguments on the child, here
        // User taken from Page<User>.
        val child = "UserPage".classValue("Page<User>".classValue())
        assertEquals(listOf("User"), child.parentTypeParameters.map { it.typeName })
    }
}
