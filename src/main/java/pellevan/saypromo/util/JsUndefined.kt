package pellevan.saypromo.util

// A script that passes undefined to a String parameter hands over the text "undefined".
internal fun String?.nullIfJsUndefined(): String? = takeUnless { it == "undefined" }
