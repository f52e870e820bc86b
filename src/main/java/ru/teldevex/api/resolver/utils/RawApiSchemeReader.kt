/*
 * Produces a RawApiScheme from create, which may throw IOException.
 */
package ru.teldevex.api.resolver.utils

import java.io.IOException

import ru.teldevex.api.resolver.models.raw.RawApiScheme

interface RawApiSchemeReader {

  @Throws(IOException::class)
  fun create(): RawApiScheme

}
