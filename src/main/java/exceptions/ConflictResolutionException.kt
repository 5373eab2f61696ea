/*
 * Carries a string resource id, and the message getter resolves it through the application context
 * each time it is read.
 */
package exceptions

import androidx.annotation.StringRes
import base.AppContextHolder

/**
 * A failure told to the user by a string resource ([resId]), e.g. "could not fetch data" from the
 * sync workers or "conflict resolution error" from the conflict solvers. The message is that
 * string, so logs and error texts show it.
 */
class ConflictResolutionException(@StringRes val resId: Int) : Exception() {
    override val message: String?
        get() = try {
            // If the lookup throws, the message falls back to "resource " plus the id, so reading
            // the message does not itself fail.
            AppContextHolder.appContext.getString(resId)
        } catch (e: Exception) {
            "resource $resId"
        }
}
