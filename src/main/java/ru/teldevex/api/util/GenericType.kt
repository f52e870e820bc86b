/*
 * Turns a type string into a tree of base names and type parameters by recursive descent over
 * StreamTokenizer tokens, e.g. "Map<String,List<Int>>" gives Map with params String and List<Int>.
 */
package ru.teldevex.api.util

import java.io.StreamTokenizer
import java.io.StringReader

class GenericType(val baseName: String, val params: List<GenericType>) {

    companion object {

        /**
         * Quick and dirty parse of generic string
         */
        fun parse(string: String): GenericType {
            val tokenizer = StreamTokenizer(StringReader(string))
            // Makes '[' through ']' word characters, so brackets stay inside a type name token.
            tokenizer.wordChars('['.toInt(), ']'.toInt())
            tokenizer.nextToken()
            return parse(tokenizer)
        }

        private fun parse(tokenizer: StreamTokenizer): GenericType {
            val baseName = tokenizer.sval
            tokenizer.nextToken()
            val params = ArrayList<GenericType>()
            // For "List<Int>", after "List" the token is '<', so "Int" is parsed as a param.
            if (tokenizer.ttype == '<'.toInt()) {
                do {
                    tokenizer.nextToken() //skip < or , and get next type
                    params.add(parse(tokenizer))
                } while (tokenizer.ttype == ','.toInt())
                tokenizer.nextToken() //skip >
            }
            return GenericType(baseName, params)
        }
    }
}
