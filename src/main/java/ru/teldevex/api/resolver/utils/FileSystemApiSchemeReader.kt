package ru.teldevex.api.resolver.utils

import com.fasterxml.jackson.databind.ObjectMapper

import java.io.File
import java.io.IOException

import ru.teldevex.api.common.models.ApiMain
import ru.teldevex.api.common.models.GenerationMetaInfo
import ru.teldevex.api.common.utils.GeneratorObjectMapper
import ru.teldevex.api.common.utils.hasFiles
import ru.teldevex.api.common.utils.listVisibleFiles
import ru.teldevex.api.resolver.models.raw.RawApiMethod
import ru.teldevex.api.resolver.models.raw.RawApiScheme
import ru.teldevex.api.resolver.models.raw.RawJsonClass
import ru.teldevex.api.resolver.models.raw.RawJsonEnum

/**
 * Reads API scheme files from file system in specific structure.
 */
class FileSystemApiSchemeReader(private val sourcePath: String) : RawApiSchemeReader {

    /**
     * Reads API scheme files from file system in specific structure into [RawApiScheme].
     */
    @Throws(IOException::class)
    override fun create(): RawApiScheme {
        val mapper: ObjectMapper = GeneratorObjectMapper.default

        // main.json is required; a missing or unreadable file throws instead of yielding a
        // default.
        val apiMain: ApiMain = mapper.readValue(File(sourcePath, "main.json"), ApiMain::class.java)

        // Missing or empty directories yield empty collections rather than failing.
        val classesDirectory = File("$sourcePath/structures/classes")
        val apiClasses = if (classesDirectory.hasFiles) {
            classesDirectory.listVisibleFiles
                    .map { jsonFile -> mapper.readValue(jsonFile, RawJsonClass::class.java) }
        } else {
            emptyList()
        }

        // Enums follow the same rule: no files means an empty list.
        val enumsDirectory = File("$sourcePath/structures/enums")
        val apiEnums = if (enumsDirectory.hasFiles) {
            enumsDirectory.listVisibleFiles
                    .map { jsonFile -> mapper.readValue(jsonFile, RawJsonEnum::class.java) }
        } else {
            emptyList()
        }

        // Each visible subdirectory is a tag whose visible files are its method definitions, keyed
        // by the directory name.
        val methodsDirectory = File("$sourcePath/methods")
        val apiMethods = if (methodsDirectory.hasFiles) {
            methodsDirectory.listVisibleFiles
                    .map { tagDirectory ->
                        tagDirectory.name to tagDirectory.listVisibleFiles
                                .map { methodFile -> mapper.readValue(methodFile, RawApiMethod::class.java) }
                    }.toMap()
        } else {
            emptyMap()
        }

        // The meta info file is optional; when absent the scheme carries null.
        val metaInfoFile = File(sourcePath, "generation.meta.json")
        val generationMetaInfo = if (metaInfoFile.exists()) {
            mapper.readValue(metaInfoFile, GenerationMetaInfo::class.java)
        } else {
            null
        }
        return RawApiScheme(
                apiMain = apiMain,
                apiClasses = apiClasses,
                apiEnums = apiEnums,
                apiMethods = apiMethods,
                generationMetaInfo = generationMetaInfo
        )

    }

}
