package util

/** Small helpers of the sync workers. */
object Utils {
    /** The full stack trace of [e] as text, for the sync log. */
    @JvmStatic
    fun stackTraceOf(e: Throwable): String = e.stackTraceToString()

    /** True when [text] holds something other than whitespace. */
    @JvmStatic
    fun isNotNullOrBlank(text: String?): Boolean = !text.isNullOrBlank()
}
