package common

/**
 * Text helpers for messages shown to the user.
 */
object TextHelper {
    /** Ends the line just appended: each value of a multi-line summary stands on its own line. */
    @JvmStatic
    fun android.text.SpannableStringBuilder.format(): android.text.SpannableStringBuilder = append('\n')

    /** The exception's message, or its class name when it has none. */
    @JvmStatic
    fun describe(error: Throwable): String =
        error.localizedMessage?.takeIf { it.isNotBlank() } ?: error.javaClass.simpleName
}
