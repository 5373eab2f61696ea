package common

/**
 * Text helpers for messages shown to the user.
 */
object TextHelper {
    /** The exception's message, or its class name when it has none. */
    @JvmStatic
    fun describe(error: Throwable): String =
        error.localizedMessage?.takeIf { it.isNotBlank() } ?: error.javaClass.simpleName
}
