/*
 * Picks the user-facing text for a throwable using the app context from AppContextHolder; get is
 * the operator form and errorMessage is a named alias for it.
 */
package util

import base.AppContextHolder
import exceptions.OrderDataFormatException
import lt.evtaro.dagosmanager.R

/**
 * The text shown for an exception: an exception carrying a string resource shows that string, any
 * other its own message, and one without a message a system error naming its class.
 */
object ErrorMessages {
    operator fun get(ex: Throwable): String {
        val context = AppContextHolder.appContext
        return when {
            // Checked first, so this exception shows its resource string even when it has a
            // message.
            ex is OrderDataFormatException -> context.getString(ex.resId)
            // A whitespace-only message counts as blank and falls through to the system error
            // text.
            !ex.message.isNullOrBlank() -> ex.message!!
            else -> context.getString(R.string.format_msg_system_error, ex.javaClass.simpleName)
        }
    }

    fun errorMessage(ex: Throwable): String = get(ex)
}
