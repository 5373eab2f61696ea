package app.work

import androidx.annotation.StringRes

/**
 * One field that differs between two versions of a row: [fieldKey] is the string resource of the
 * field's title, [firstValue] and [secondValue] the two values as shown to the user.
 */
data class ConflictEntry(@StringRes val fieldKey: Int, val firstValue: String?, val secondValue: String?)
