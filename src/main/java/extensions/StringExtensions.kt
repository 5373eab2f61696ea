package extensions

/** True when the text is set and holds something other than whitespace (e.g. an outer id). */
fun String?.hasValue(): Boolean = !isNullOrBlank()
