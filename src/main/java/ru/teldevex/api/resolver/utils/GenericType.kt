package ru.teldevex.api.resolver.utils

import java.io.StreamTokenizer
import java.io.StringReader

/**
 * Parsed form of a type name such as "Map<String, List<Int>>": base name "Map" with two
 * parameters, the second having one parameter.
 */
class GenericType(
        val baseName: String,
        val params: List<GenericType>
) {

    companion object {

        fun parse(string: String): GenericType {
            val tokenizer = StreamTokenizer(StringReader(string))
            // Square brackets count as word characters, so "Int[]" stays a single token.
            tokenizer.wordChars('['.toInt(), ']'.toInt())
            tokenizer.nextToken()
            return parse(tokenizer)
        }

        private fun parse(tokenizer: StreamTokenizer): GenericType {
            // Expects the current token to be the base name; leaves the tokenizer on the token
            // after this type.
            val baseName = tokenizer.sval
            tokenizer.nextToken()
            val params = mutableListOf<GenericType>()
            if (tokenizer.ttype == '<'.toInt()) {
                do {
                    tokenizer.nextToken()
                    params.add(parse(tokenizer))
                } while (tokenizer.ttype == ','.toInt())
                // Skips the closing '>' after the last parameter.
                tokenizer.nextToken()
            }
            return GenericType(baseName, params)
        }

    }

}
