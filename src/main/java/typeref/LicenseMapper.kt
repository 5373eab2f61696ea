/*
 * Writes the granted licence's fields into the default preferences in one edit, then returns the
 * same data unchanged so the caller can keep using it.
 */
package typeref

import androidx.core.content.edit
import androidx.preference.PreferenceManager
import base.AppContextHolder
import lt.evtaro.datalib.network.models.responses.ResponseGetLicense

/**
 * Stores the licence that the licence server granted in the preferences the app reads
 * (`key_license_*`); the user name only when it is to be remembered.
 */
object LicenseMapper {
    fun toLicense(userName: String, remember: Boolean, data: ResponseGetLicense.LicenseData): ResponseGetLicense.LicenseData {
        PreferenceManager.getDefaultSharedPreferences(AppContextHolder.appContext).edit {
            putString("key_license_name", data.name)
            // A null issuedTo falls back to the user name: with issuedTo null and userName "u1",
            // "u1" is stored.
            putString("key_license_issued_to", data.issuedTo ?: userName)
            putBoolean("key_license_is_demo", data.isDemo)
            // A null URL is written as null, which removes that key; the same holds for a null
            // module list below.
            putString("key_license_api_url", data.apiUrl)
            putString("key_license_mvs_api_url", data.mvsApiUrl)
            putStringSet("key_license_modules", data.modules?.toSet())
            if (remember) putString("key_license_username", userName) else remove("key_license_username")
        }
        return data
    }
}
