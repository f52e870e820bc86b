/*
 * Defines string constants used as variable names, grouped as common ones and web documentation
 * ones. Each value is its constant's name in camelCase, e.g. CSS_FOLDER_PATH is "cssFolderPath",
 * except REQUESTS_FILE_NAME_SUFFIX, which holds "Requests".
 */
package ru.teldevex.api.util

// common

val REQUESTS_FILE_NAME_SUFFIX = "Requests"

val NETWORK_SERVICE_NAME = "networkServiceName"

val API_URL = "apiUrl"

val METHODS = "methods"

val DATE_FORMATS = "dateFormats"


// web documentation

val MAIN_MENU = "mainMenu"

val ENUMS_CLASSES_ITEMS = "enumsClassesItems"

val CLASSES_MENU = "classesMenu"

val ENUMS_MENU = "enumsMenu"

val OBJECTS_LINKS = "objectsLinks"

val PAGE_TITLE = "pageTitle"

val CSS_FOLDER_PATH = "cssFolderPath"

val FONTS_FOLDER_PATH = "fontsFolderPath"

val IMAGES_FOLDER_PATH = "imagesFolderPath"

val JS_FOLDER_PATH = "jsFolderPath"

val METHODS_PATH = "methodsPath"

val RELATIVE_TO_ROOT_PATH = "relativeToRootPath"

val RESPONSE_CLASS = "responseClass"

val MENUS = "menus"

val REQUEST_FIELDS = "requestFields"

val RESPONSE_FIELDS = "responseFields"

val ERRORS_ENUMERATION = "errorsEnumeration"

val SERVER_METHOD_PATH = "serverMethodPath"

val ERROR_TYPE = "errorType"
