package lt.evtaro.dagosmanager

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.main.MainBaseFragment
import app.syncstatus.SyncFragment
import app.ui.LicenceScreen
import app.ui.ScreensTestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The main activity behind the licence gate. It shows HomeFragment, which opens every area's
 * screens, so both are in the build only once those screens are: until then these tests are skipped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreensTestApp::class)
class ManagerMainActivityTest {

    @Suppress("UNCHECKED_CAST")
    private val mainClass: Class<AppCompatActivity>? =
        try { Class.forName("lt.evtaro.dagosmanager.ManagerMainActivity") as Class<AppCompatActivity> } catch (e: ClassNotFoundException) { null }

    private fun start(): AppCompatActivity {
        assumeTrue("ManagerMainActivity is not in the build yet", mainClass != null)
        val activity = Robolectric.buildActivity(mainClass!!).setup().get()
        repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
        return activity
    }

    @Test
    fun withoutLicenceTheHomeScreenIsNotShown() {
        val activity = start()
        assertTrue(activity.isFinishing)
        assertEquals(LicenceScreen::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertNull(activity.supportFragmentManager.findFragmentByTag("tag_main_menu"))
    }

    @Test
    fun licensedUserSeesTheHomeMenuAndItsSyncItemOpensTheSyncScreen() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
            .putString("key_license_issued_to", "Shop").putString("key_auth_session_token", "t").commit()
        val activity = start()
        val home = activity.supportFragmentManager.findFragmentByTag("tag_main_menu") as MainBaseFragment
        val sync = home.binding.navView.menu.findItem(13)
        assertEquals(activity.getString(R.string.title_sync), sync.title.toString())
        home.onNavigationItemSelected(sync)
        repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is SyncFragment)
    }

    @Test
    fun everyHomeMenuItemOpensItsArea() {
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
            .putString("key_license_issued_to", "Shop").putString("key_auth_session_token", "t").commit()
        val activity = start()
        val home = activity.supportFragmentManager.findFragmentByTag("tag_main_menu") as MainBaseFragment
        val expected = mapOf(14 to "EventListScreen", 10 to "ProductListFragment", 12 to "OrderListsNavFragment",
            11 to "CustomerListScreen", 15 to "CustomerReminderListFragment", 16 to "CallLogListFragment", 13 to "SyncFragment")
        for ((id, screen) in expected) {
            home.onNavigationItemSelected(home.binding.navView.menu.findItem(id))
            repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
            assertEquals(screen, activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.javaClass.simpleName)
        }
    }
}
