/*
 * One shared holder compares the organisation url stored in preferences before and after the
 * licence dialog. remember and onLicenseDialogDismissed read the same preference key and share
 * organizationUrl and known.
 */
package data

import android.app.Activity
import androidx.preference.PreferenceManager
import lt.evtaro.datalib.database.DgsDatabase

/**
 * Keeps the local database in step with the organisation picked in the admin licence dialog: the
 * data on the device belongs to the organisation whose server url was stored when the database was
 * last opened, so after the dialog changes that url the open database is closed and the next use
 * reopens it for the new organisation.
 */
class DatabaseHolder private constructor() {

    companion object {
        @JvmStatic
        val instance: DatabaseHolder by lazy { DatabaseHolder() }

        private const val KEY_ORGANIZATION_URL = "key_license_api_url"
    }

    private var organizationUrl: String? = null
    /**
     * This is false until a url has been read once. While it is false, a dismissal only records
     * the url and closes nothing.
     */
    private var known = false

    /** Notes the organisation of the database that is open now (before the dialog changes it). */
    fun remember(activity: Activity) {
        organizationUrl = PreferenceManager.getDefaultSharedPreferences(activity).getString(KEY_ORGANIZATION_URL, null)
        known = true
    }

    fun onLicenseDialogDismissed(activity: Activity) {
        val url = PreferenceManager.getDefaultSharedPreferences(activity).getString(KEY_ORGANIZATION_URL, null)
        // Uses Kotlin equality, so null before and null after counts as unchanged. For example,
        // remembering "a" and then reading "b" closes the database.
        if (known && url != organizationUrl) {
            // Closing and clearing the instance happen under the lock on the DgsDatabase class, so
            // code that synchronises on the same class never sees a closed but still published
            // instance.
            synchronized(DgsDatabase::class.java) {
                DgsDatabase.instance?.close()
                DgsDatabase.instance = null
            }
        }
        // The url read now becomes the baseline for the next dismissal, even when nothing was
        // closed.
        organizationUrl = url
        known = true
    }
}
