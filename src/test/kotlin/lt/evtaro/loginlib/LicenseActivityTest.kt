/*
 * Checks that LicenseActivity refuses an empty password with a dialog and never calls the network.
 * The server URL is set for each test, but this test stops the server first. If a request were
 * made anyway, the dialog would show a connection error instead of msg_fill_credentials.
 */
package lt.evtaro.loginlib

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import app.network.api.DgsApi
import app.remote.RemoteTestApp
import lt.evtaro.dagosmanager.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stubs.DgsStandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = RemoteTestApp::class)
class LicenseActivityTest {

    private lateinit var server: DgsStandInServer

    @Before
    fun startServer() {
        server = DgsStandInServer().start()
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString(DgsApi.KEY_SERVER_URL, server.url).commit()
    }

    @After
    fun stopServer() = server.stop()

    /** The message of the dialog the screen shows, waiting for the request to come back. */
    private fun shownMessage(): String {
        // Polls for up to 15 seconds, idling the main looper every 20 ms, until some dialog
        // exists. If none appears, the cast below fails the test.
        val deadline = System.currentTimeMillis() + 15_000
        while (ShadowDialog.getLatestDialog() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The AlertDialog's text sits in the platform message view.
        return dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
    }

    @Test
    fun emptyPasswordIsRefusedBeforeAnyRequest() {
        server.stop() // a request would fail with a connection error instead
        val activity = Robolectric.buildActivity(LicenseActivity::class.java).setup().get()
        // Only the username is filled in, so the password stays empty.
        activity.getEtUsername().setText("agent")
        activity.binding.licenseButton.performClick()
        assertEquals(activity.getString(R.string.msg_fill_credentials), shownMessage())
        // The refusal leaves the typed username in place.
        assertTrue(activity.getEtUsername().text.toString() == "agent")
    }
}
