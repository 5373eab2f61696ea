/*
 * Starts ManagerMainActivity under Robolectric with a licence holder and a session token already
 * saved, so the licence gate lets the main screen through. It then drives HomeFragment's
 * navigation handler with each menu item id and checks which fragment is in the container. The
 * helper start builds the activity through its lifecycle and drains the main looper, so queued
 * fragment transactions have run before any lookup.
 */
package lt.evtaro.dagosmanager

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.main.MainBaseFragment
import app.ui.ScreensTestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The main activity behind the licence gate shows HomeFragment, which opens every area's screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreensTestApp::class)
class ManagerMainActivityTest {

    private fun start(): AppCompatActivity {
        val activity = Robolectric.buildActivity(ManagerMainActivity::class.java).setup().get()
        // Each idle pass runs only what is queued at that moment, and work queued by that work
        // needs another pass, so the looper is idled several times.
        repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
        return activity
    }

    @Test
    fun everyHomeMenuItemOpensItsArea() {
        // commit writes synchronously, so both values are stored before the activity reads them
        // during creation.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
            .putString("key_license_issued_to", "Shop").putString("key_auth_session_token", "t").commit()
        val activity = start()
        val home = activity.supportFragmentManager.findFragmentByTag("tag_main_menu") as MainBaseFragment
        // Keys are menu item ids looked up in navView's menu, and values are the simple class
        // names expected in fragment_container after each selection.
        val expected = mapOf(14 to "EventListScreen", 10 to "ProductListFragment", 12 to "OrderListsNavFragment",
            11 to "CustomerListScreen", 15 to "CustomerReminderListFragment", 16 to "CallLogListFragment", 13 to "SyncFragment")
        for ((id, screen) in expected) {
            home.onNavigationItemSelected(home.binding.navView.menu.findItem(id))
            repeat(5) { shadowOf(Looper.getMainLooper()).idle() }
            assertEquals(screen, activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.javaClass.simpleName)
        }
    }
}
