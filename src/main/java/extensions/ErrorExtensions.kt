package extensions

import util.ErrorMessages

/** The text shown to the user for this failure (see [ErrorMessages]). */
fun Throwable.toErrorMessage(): String = ErrorMessages[this]
