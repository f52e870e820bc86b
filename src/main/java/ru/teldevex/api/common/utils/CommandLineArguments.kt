/*
 * Parses the program arguments once, in the constructor, into read-only properties for the
 * generator. The init block first declares every option on the argparse4j parser, then parses,
 * then copies each value out of the resulting namespace, so the properties are only set after that
 * order completes. Four options are required, the package name may be absent and the single-file
 * flag defaults to false.
 */
package ru.teldevex.api.common.utils

import net.sourceforge.argparse4j.ArgumentParsers
import net.sourceforge.argparse4j.impl.Arguments
import net.sourceforge.argparse4j.inf.Namespace

class CommandLineArguments(args: Array<String>) {

    private val parser = ArgumentParsers.newArgumentParser("ApiGenerator")
            .defaultHelp(true)
            .description("Generate client code or documentation from API specification.")

    private val namespace: Namespace

    val specificationPath: String
    val action: Action
    val templatesPath: String
    val outputPath: String
    val packageName: String?
    val singleFile: Boolean

    /**
     * Argument values are matched against toString, so users type "generate-client-code" rather
     * than the constant name GENERATE_CLIENT_CODE.
     */
    enum class Action(val commandLineValue: String) {
        GENERATE_CLIENT_CODE("generate-client-code"),

        GENERATE_WEB_DOCUMENTATION("generate-web-documentation");

        override fun toString() = commandLineValue
    }

    init {
        parser.addArgument("-s", "--specification-path")
                .required(true)
                .help("Absolute path to api specification folder")

        parser.addArgument("-a", "--action")
                .required(true)
                .type(Arguments.enumStringType(Action::class.java))
                .help("Action to perform")

        parser.addArgument("-o", "--output-path")
                .required(true)
                .help("Absolute path to output folder")

        parser.addArgument("-t", "--templates-path")
                .required(true)
                .help("Absolute path to templates folder")

        // Not required, so packageName is null when -p is not given.
        parser.addArgument("-p", "--package-name")
                .help("Package name of the generated client code")

        // storeTrue leaves singleFile false unless the flag appears on the command line.
        parser.addArgument("--single-file")
                .action(Arguments.storeTrue())
                .help("Render the client code into one file")

        // A missing option or -h prints the usage and ends the program.
        namespace = parser.parseArgsOrFail(args)

        // argparse4j keys each value by its long option without the dashes, with '-' turned into
        // '_'. All four required options are given once parsing is done.
        specificationPath = namespace.getString("specification_path")
        // enumStringType has already turned the string into an Action during parsing.
        action = namespace.get<Action>("action")
        templatesPath = namespace.getString("templates_path")
        outputPath = namespace.getString("output_path")
        packageName = namespace.getString("package_name")
        singleFile = namespace.getBoolean("single_file")
    }
}
