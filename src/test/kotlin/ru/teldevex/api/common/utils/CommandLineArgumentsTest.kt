/*
 * Checks how ru.teldevex.api.App behaves on the command line, from outside the test JVM. Each case
 * starts a fresh JVM on the test class path, passes it arguments, and asserts on the exit code and
 * on stdout and stderr merged into one text. One test covers both a call with a required option
 * missing and a call asking for help.
 */
package ru.teldevex.api.common.utils

import java.io.File
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CommandLineArgumentsTest {

    /**
     * Runs the program in its own JVM, since argparse4j ends the process: exit code and output.
     */
    private fun runProgram(vararg args: String): Pair<Int, String> {
        // Reuses the java binary and class path of the running JVM, so the child process loads the
        // same classes as the test.
        val process = ProcessBuilder(File(System.getProperty("java.home"), "bin/java").path,
                "-cp", System.getProperty("java.class.path"), "ru.teldevex.api.App", *args)
                .redirectErrorStream(true)
                .start()
        // Reads the output to its end before waitFor, because a child blocked on a full pipe
        // buffer would never exit.
        val output = process.inputStream.bufferedReader().readText()
        return process.waitFor() to output
    }

    @Test
    fun `missing options and help give the usage and no stack trace`() {
        // Only the scheme path is given, so a required option is missing. Exit code 1, the usage
        // text and an "is required" error line must appear without any exception trace.
        val (missingCode, missingOutput) = runProgram("-s", "example/scheme")
        assertEquals(1, missingCode, missingOutput)
        assertTrue(missingOutput.contains("usage: ApiGenerator"), missingOutput)
        assertTrue(missingOutput.contains("ApiGenerator: error: argument") && missingOutput.contains("is required"), missingOutput)
        assertFalse(missingOutput.contains("Exception"), missingOutput)

        val (helpCode, helpOutput) = runProgram("-h")
        assertEquals(0, helpCode, helpOutput)
        listOf("--specification-path", "--action", "--output-path", "--templates-path", "--package-name", "--single-file")
                .forEach { assertTrue(helpOutput.contains(it), helpOutput) }
        assertFalse(helpOutput.contains("Exception"), helpOutput)
    }
}
