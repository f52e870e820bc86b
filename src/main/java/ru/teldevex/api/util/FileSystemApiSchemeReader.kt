/*
 * Builds a RawApiScheme from a specification folder by reading JSON files with the snake_case
 * mapper. It reads main.json, every visible file under structures/classes and structures/enums,
 * and each visible subfolder of methods, whose files become that folder's method list.
 */
package ru.teldevex.api.util

import java.io.File
import ru.teldevex.api.model.ApiMain
import ru.teldevex.api.model.GenerationMetaInfo
import ru.teldevex.api.model.raw.RawApiMethod
import ru.teldevex.api.model.raw.RawApiScheme
import ru.teldevex.api.model.raw.RawJsonClass
import ru.teldevex.api.model.raw.RawJsonEnum

class FileSystemApiSchemeReader(val sourcePath: String) : RawApiSchemeReader {

    override fun create(): RawApiScheme {
        val mapper = GeneratorObjectMapper.default

        // A missing main.json makes readValue throw, so reading fails before any other file.
        val apiMain = mapper.readValue(File(sourcePath, "main.json"), ApiMain::class.java)

        val apiClasses = File(sourcePath, "/structures/classes").getListVisibleFiles()
                .map { mapper.readValue(it, RawJsonClass::class.java) }

        val apiEnums = File(sourcePath, "/structures/enums").getListVisibleFiles()
                .map { mapper.readValue(it, RawJsonEnum::class.java) }

        val apiMethods = mutableMapOf<String, List<RawApiMethod>>()
        val methodDirectories = File(sourcePath, "/methods").getListVisibleFiles()
        // The map key is the subfolder name, e.g. methods/auth gives the key "auth".
        methodDirectories.forEach { apiMethods.put(it.name, it.getListVisibleFiles().map { mapper.readValue(it, RawApiMethod::class.java) }) }

        val metaInfoFile = File(sourcePath, "generation.meta.json")
        // This file is optional; without it the scheme gets null meta info.
        val generationMetaInfo = if (metaInfoFile.exists()) mapper.readValue(metaInfoFile, GenerationMetaInfo::class.java) else null

        return RawApiScheme(apiMain, apiClasses, apiEnums, apiMethods, generationMetaInfo)
    }

}
