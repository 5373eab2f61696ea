package strings

/**
 * Text for a label or value: a CharSequence as it is, any other value through toString, null as an
 * empty text.
 */
object StringUtils {
    @JvmStatic
    fun toText(value: Any?): String = when (value) {
        null -> ""
        is CharSequence -> value.toString()
        else -> value.toString()
    }
}
