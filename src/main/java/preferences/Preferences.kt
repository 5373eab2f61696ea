package preferences

import androidx.core.content.edit
import androidx.preference.PreferenceManager
import base.AppContextHolder

/**
 * Stores one value in the app's default preferences under its type (String, Boolean, Int, Long,
 * Float); null removes the key.
 */
fun putPreference(key: String, value: Any?) {
    PreferenceManager.getDefaultSharedPreferences(AppContextHolder.appContext).edit {
        when (value) {
            null -> remove(key)
            is String -> putString(key, value)
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            else -> throw IllegalArgumentException("Cannot store ${value.javaClass.name} under $key")
        }
    }
}
