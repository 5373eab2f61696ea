package app.utils

import android.widget.EditText

/** Small view helpers of the screens. */
object AppUtils {
    /** The text typed into [editText], trimmed; empty when there is none. */
    @JvmStatic
    fun text(editText: EditText): String = editText.text?.toString()?.trim() ?: ""
}
