package util

/** The text shown to the user for this exception (see [ErrorMessages]). */
val Throwable.fullMsg: String get() = ErrorMessages[this]
