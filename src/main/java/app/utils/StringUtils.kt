package app.utils

import androidx.core.content.edit
import androidx.preference.PreferenceManager
import base.AppContextHolder

object StringUtils {
    /** Saves a string preference; null removes it. */
    @JvmStatic
    fun saveString(key: String, value: String?) {
        PreferenceManager.getDefaultSharedPreferences(AppContextHolder.appContext).edit {
            if (value == null) remove(key) else putString(key, value)
        }
    }
}
