package app

/**
 * Fills a template: each `$__name__$` marker, in order, takes the next argument (a null argument
 * leaves an empty text).
 */
object StringFormatter {
    private val marker = Regex("\\\$__\\w+__\\\$")

    fun format(template: String, vararg args: Any?): String {
        var next = 0
        return marker.replace(template) { match ->
            if (next < args.size) (args[next++]?.toString() ?: "") else match.value
        }
    }
}
