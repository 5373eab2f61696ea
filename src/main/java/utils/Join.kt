package utils

/** Joins the non-blank parts with ", " (e.g. street, city, country). */
fun join(vararg parts: CharSequence?): CharSequence =
    parts.filter { !it.isNullOrBlank() }.joinToString(", ")
