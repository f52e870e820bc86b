package ru.teldevex.api.util

import ru.teldevex.api.model.raw.RawApiScheme
import java.io.IOException

/**
 * Reads raw API model from a schema.
 */
interface RawApiSchemeReader {

    /**
     * Creates [RawApiScheme] from the schema.
     */
    @Throws(IOException::class)
    fun create(): RawApiScheme
}
