/*
 * Collects string constants in one place so that every user in this module shares one spelling.
 * They are internal, so code outside the module cannot see them. Changing a value changes the
 * string that every lookup using the constant relies on.
 */
package ru.teldevex.api.generator.webdocumentation.utils

/**
 * Unlike the other constants, this value is a name suffix, not a camelCase key.
 */
internal const val REQUESTS_FILE_NAME_SUFFIX = "Requests"

internal const val NETWORK_SERVICE_NAME = "networkServiceName"
internal const val API_URL = "apiUrl"

internal const val METHODS = "methods"
internal const val DATE_FORMATS = "dateFormats"

internal const val MAIN_MENU = "mainMenu"
internal const val ENUMS_CLASSES_ITEMS = "enumsClassesItems"
internal const val CLASSES_MENU = "classesMenu"
internal const val ENUMS_MENU = "enumsMenu"
internal const val OBJECTS_LINKS = "objectsLinks"
internal const val PAGE_TITLE = "pageTitle"

/**
 * The four folder-path names follow one pattern, one name per asset kind.
 */
internal const val CSS_FOLDER_PATH = "cssFolderPath"
internal const val FONTS_FOLDER_PATH = "fontsFolderPath"
internal const val IMAGES_FOLDER_PATH = "imagesFolderPath"
internal const val JS_FOLDER_PATH = "jsFolderPath"

internal const val RELATIVE_TO_ROOT_PATH = "relativeToRootPath"

internal const val RESPONSE_CLASS = "responseClass"

internal const val MENUS = "menus"
internal const val METHOD = "method"
internal const val SERVER_METHOD_PATH = "serverMethodPath"
internal const val STRUCTURE = "structure"

internal const val CLASSES = "classes"
internal const val ENUMS = "enums"

internal const val ERROR_TYPE = "errorType"
internal const val ERRORS_PAGE_PATH = "errorsPagePath"

internal const val TABLE_OF_CONTENTS = "tableOfContents"

internal const val SEARCH_ITEMS = "searchItems"
