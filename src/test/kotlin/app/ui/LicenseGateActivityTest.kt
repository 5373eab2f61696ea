/*
 * Checks how LicenseGateActivity routes on the two preference keys. With no licence it starts the
 * licence screen and finishes, even if a session token exists. With a licence but no session it
 * starts the login screen. With both it stays open and lays out its fragment container. prefs()
 * only adds keys and never clears them, so values build up within a test.
 */
package app.ui

import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import lt.evtaro.dagosmanager.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class GateActivity : LicenseGateActivity()

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreensTestApp::class)
class LicenseGateActivityTest {

    /**
     * Writes string preferences with commit(), so they are in place before the activity is built.
     * Existing keys are left as they are.
     */
    private fun prefs(vararg pairs: Pair<String, String>) {
        val edit = PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
        pairs.forEach { edit.putString(it.first, it.second) }
        edit.commit()
    }

    @Test
    fun withoutLicenceTheLicenceScreenStartsInstead() {
        // A session alone does not pass the gate.
        prefs("key_auth_session_token" to "t")
        val activity = Robolectric.buildActivity(GateActivity::class.java).setup().get()
        assertEquals(LicenceScreen::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun licensedButLoggedOutGoesToLoginAndLicensedLoggedInStays() {
        prefs("key_license_issued_to" to "Shop")
        val loggedOut = Robolectric.buildActivity(GateActivity::class.java).setup().get()
        assertEquals(LoginScreen::class.java.name, shadowOf(loggedOut).nextStartedActivity.component?.className)

        // Adds the session on top of the licence written earlier, so this second activity sees
        // both keys.
        prefs("key_auth_session_token" to "t")
        val inside = Robolectric.buildActivity(GateActivity::class.java).setup().get()
        assertFalse(inside.isFinishing)
        // The container only exists when the gate let the activity set up its own content.
        assertNotNull(inside.findViewById(R.id.fragment_container))
    }
}
