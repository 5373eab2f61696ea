/*
 * Turns a title given in any form into text, and tells whether a string has content.
 */
package extensions

import base.AppContextHolder

/** A title given as text or as a string resource id, as text; null stays null. */
fun Any?.getStringSafe(): String? = when (this) {
    // An Int is looked up as a string resource id, and any other non-null object is converted with
    // toString.
    null -> null
    is CharSequence -> toString()
    is Int -> AppContextHolder.appContext.getString(this)
    else -> toString()
}

/** True when the text is set and holds something other than whitespace (e.g. an outer id). */
fun String?.hasValue(): Boolean = !isNullOrBlank()
