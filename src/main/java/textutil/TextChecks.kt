package textutil

/** Text checks of the bindings. */
object TextChecks {
    /** True when [text] is empty or holds only whitespace. */
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
