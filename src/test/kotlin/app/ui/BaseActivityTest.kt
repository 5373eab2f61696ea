/*
 * Robolectric tests for how BaseActivity stacks screens and how license() resets the app.
 * ScreensTestApp points the app's main, login and licence hooks at the small activities declared
 * here. HostActivity gives BaseActivity a fragment_container to fill, and TextScreen shows the
 * string passed in its "text" argument. Fragment transactions only run once the main looper is
 * idled, so each test idles it before it asserts anything.
 */
package app.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.preference.PreferenceManager
import base.AppContextHolder
import lt.evtaro.dagosmanager.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Empty target activity: tests only compare its class name with the component of the intent that
 * was started.
 */
class LicenceScreen : Activity()
class LoginScreen : Activity()

/**
 * AppContextHolder hooks for the tests. The WorkManager configuration uses a SynchronousExecutor,
 * so enqueued work runs on the thread that enqueues it.
 */
class ScreensTestApp : AppContextHolder(), androidx.work.Configuration.Provider {
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().setExecutor(androidx.work.testing.SynchronousExecutor()).build()
    override fun mainActivity() = HostActivity::class.java
    override fun loginActivity() = LoginScreen::class.java
    override fun licenseActivity() = LicenceScreen::class.java
    override val appName = "test"
    override val appTag = "test"
    override val versionName = "1"
    /**
     * Every upload succeeds with Unit, whatever its three arguments are.
     */
    override fun uploader(): suspend (String, String, String?) -> Result<Any> = { _, _, _ -> Result.success(Unit) }
}

class HostActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate and before any view is created, because
        // views that already exist keep their old styling.
        setTheme(R.style.Theme_Dgs_Main)
        super.onCreate(savedInstanceState)
        // The id must be R.id.fragment_container, because replaceFragment and shownText both look
        // the screen up by that id.
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
    }
}

/**
 * Shows its "text" argument. requireArguments throws if there are no arguments, so screen() always
 * sets them.
 */
class TextScreen : BaseDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { text = requireArguments().getString("text") }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreensTestApp::class)
class BaseActivityTest {

    private fun screen(text: String) = TextScreen().apply { arguments = Bundle().apply { putString("text", text) } }

    /**
     * Returns null when the container holds no fragment or the fragment's view is not a TextView.
     */
    private fun shownText(activity: BaseActivity): String? =
        (activity.supportFragmentManager.findFragmentById(R.id.fragment_container)?.view as? TextView)?.text?.toString()

    @Test
    fun replacedScreensStackAndBackReturnsToThePreviousOne() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.replaceFragment(screen("list"))
        // Runs the pending replace transaction so that the first screen is in place before the
        // second one replaces it.
        ShadowLooper.idleMainLooper()
        // This is replaceFragment(screen("info")) with the second and third parameters left at
        // their defaults. The mask 6 is binary 110 and flags those two parameters, so the nulls
        // passed for them are ignored.
        BaseActivity.`replaceFragment$default`(activity, screen("info"), null, null, 6, null)
        ShadowLooper.idleMainLooper()
        assertEquals("info", shownText(activity))
        // The first screen is the root: only the second one went on the back stack.
        assertEquals(1, activity.supportFragmentManager.backStackEntryCount)
        val shown = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as TextScreen
        assertNull("a screen in the container is embedded, not a dialog", shown.dialog)

        // Back pops the single back-stack entry, which brings back the root "list" screen.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals("list", shownText(activity))
    }

    @Test
    fun licenseGivesUpLicenceAndSessionAndRestartsAtTheLicenceScreen() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // commit() writes synchronously, so isLicensed sees the licence key at once. The session
        // token makes the reset of isLoggedIn meaningful.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putString("key_license_issued_to", "Shop").putString("key_auth_session_token", "t").commit()
        // Precondition: this key is what isLicensed reads, so the checks after license() test a
        // real change.
        assertTrue(AppContextHolder.isLicensed)

        activity.license()

        assertFalse(AppContextHolder.isLicensed)
        assertFalse(AppContextHolder.isLoggedIn)
        // The restart goes through the app's licenseActivity() hook, which resolves to
        // LicenceScreen here.
        assertEquals(LicenceScreen::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
