/*
 * For example, concat(null, 5) gives "null5" and concat("a", null) gives "anull".
 */
package text

/** String joining as Kotlin's `+` on strings does it (a null side reads "null"). */
object StringFormatter {
    @JvmStatic
    fun concat(first: String?, second: Any?): String = first + second
}
