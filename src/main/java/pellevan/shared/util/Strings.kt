package pellevan.shared.util

// Blank input counts as absent, so callers need only one null check.
fun String?.trimOrNullIfBlank(): String? = this?.trim()?.takeIf { it.isNotEmpty() }

fun String?.getOrEmpty(): String = this ?: ""

fun Int.getAsString(): String = toString()

fun Long.getAsString(): String = toString()
