/*
 * Robolectric tests for the app shell: the navigation drawer, the main menu list, restarting on a
 * language change, the sync status screen and the about screen. Each test starts with an empty
 * database and a new DgsStandInServer, and points the server URL preference at that server so
 * remote calls stay local. Screens go into a HostActivity with host(), and the idle() helper lets
 * main-looper work and background results settle before anything is asserted. The view helpers at
 * the end search the layout tree by type, because the sync screen's list, button and cards are
 * found without ids.
 */
package app.main

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.network.api.DgsApi
import app.remote.RemoteTestApp
import app.sync.SyncScheduler
import app.syncstatus.AboutFragment
import app.syncstatus.SettingsFragment
import app.syncstatus.SyncFragment
import app.ui.HostActivity
import app.work.WorkLogMessage
import kotlinx.coroutines.runBlocking
import lt.evtaro.dagosmanager.ManagerMainActivity
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.presentationlib.views.SyncStatusView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.DgsStandInServer
import androidx.appcompat.app.AlertDialog

/** A home screen with one menu item, the sync status screen (HomeFragment needs other areas' screens). */
class SyncHome : MainBaseFragment() {
    override fun getTitle(): Any? = R.string.app_name
    /**
     * Id 13 is the item the menu-row test looks up in the drawer, and its action replaces the
     * current screen with the sync screen.
     */
    override fun getMenuItems() = listOf(NavItem(13, R.string.title_sync, R.drawable.ic_sync) {
        activityBase.replaceFragment(SyncFragment())
    })
}

@RunWith(RobolectricTestRunner::class)
@Config(application = RemoteTestApp::class)
class ShellScreensTest {
    private lateinit var server: DgsStandInServer
    private lateinit var context: Context
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(context)

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        // Deleting the file and clearing the cached instance must happen together, so that the
        // next DgsDatabase.getInstance opens a fresh, empty database and not one left open by an
        // earlier test.
        context.deleteDatabase(DgsDatabase.NAME)
        DgsDatabase.instance = null
        server = DgsStandInServer().start()
        // commit() writes the preference synchronously, so the URL is already stored when the
        // first screen makes a request.
        prefs.edit().putString(DgsApi.KEY_SERVER_URL, server.url).commit()
    }

    @After
    fun tearDown() {
        server.stop()
        // The instance is closed before it is cleared, so the open database does not outlive the
        // test.
        DgsDatabase.instance?.close()
        DgsDatabase.instance = null
    }

    /**
     * Each round runs the main looper's pending work and then sleeps 50 ms, so work on background
     * threads can post its results back; the default 10 rounds sleep about half a second in total.
     */
    private fun idle(rounds: Int = 10) = repeat(rounds) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }

    private fun host(fragment: Fragment): HostActivity {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // commitNow adds the fragment synchronously, so its view exists before idle() runs and
        // before the caller reads it.
        activity.supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commitNow()
        idle()
        return activity
    }

    private fun HostActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)

    @Test
    fun drawerShowsUserOpensSettingsAboutAndLogsOut() {
        // The user name and session token are stored before the screen is built, so the drawer
        // header can show the name when it is created.
        prefs.edit().putString("key_user_name", "Ona").putString("key_auth_session_token", "t").commit()
        val home = SyncHome()
        val activity = host(home)
        val header = home.binding.navView.getHeaderView(0)
        assertEquals("Ona", header.findViewById<android.widget.TextView>(R.id.txt_name)!!.text.toString())
        val menu = home.binding.navView.menu

        // Item 87 opens settings and item 88 opens about, and each selection replaces what the
        // container shows.
        home.onNavigationItemSelected(menu.findItem(87)); idle()
        assertTrue(activity.shown() is SettingsFragment)
        home.onNavigationItemSelected(menu.findItem(88)); idle()
        assertTrue(activity.shown() is AboutFragment)

        // Item 89 logs out: both stored values are removed, and the started activity is plain
        // Activity because that is what RemoteTestApp returns as its login screen.
        home.onNavigationItemSelected(menu.findItem(89))
        assertNull(prefs.getString("key_auth_session_token", null))
        assertNull(prefs.getString("key_user_name", null))
        assertEquals(Activity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun menuRowAndDrawerItemOpenTheirScreen() {
        val home = SyncHome()
        val activity = host(home)
        val list = home.binding.recyclerView
        // The list is measured and laid out by hand so that view holders exist and row 0 can be
        // clicked.
        list.measure(1000, 1000); list.layout(0, 0, 1000, 1000)
        assertEquals(1, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick(); idle()
        assertTrue(activity.shown() is SyncFragment)
        // The drawer item with the row's id 13 is handled, so selecting it returns true.
        assertTrue(home.onNavigationItemSelected(home.binding.navView.menu.findItem(13)))
    }

    @Test
    fun languageChangeRestartsTheActivityInThatLanguage() {
        // A licence holder and a session token are stored so the main activity builds the fragment
        // tagged tag_main_menu that this test reads.
        prefs.edit().putString("key_license_issued_to", "Shop").putString("key_auth_session_token", "t").commit()
        val activity = Robolectric.buildActivity(ManagerMainActivity::class.java).setup().get()
        idle()
        val home = activity.supportFragmentManager.findFragmentByTag("tag_main_menu") as MainBaseFragment
        assertEquals("Events", home.binding.navView.menu.findItem(14).title.toString())
        home.onNavigationItemSelected(home.binding.navView.menu.findItem(87)); idle()
        // The language preference is changed while settings are open, and that change is what
        // makes the activity start itself again and finish.
        prefs.edit().putString("key_dev_language_code_key", "lt").commit()
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(ManagerMainActivity::class.java.name, restart.component?.className)
        assertTrue(activity.isFinishing)
        // The new activity is built from the captured restart intent, so it starts just as the
        // restart asked, and its menu title is checked in the new language.
        val again = Robolectric.buildActivity(ManagerMainActivity::class.java, restart).setup().get()
        idle()
        val shown = again.supportFragmentManager.findFragmentByTag("tag_main_menu") as MainBaseFragment
        assertEquals("Įvykiai", shown.binding.navView.menu.findItem(14).title.toString())
    }

    @Test
    fun syncScreenStartsOneAreaSyncShowsItsStatusAndClearsTheLog() {
        // One log message from an earlier run is stored first, so the log list starts with exactly
        // one row and clearing it can be checked.
        runBlocking { DgsDatabase.getInstance(context).getFileDao().insertMessage(WorkLogMessage("old run", true)) }
        val activity = host(SyncFragment())
        val root = activity.shown()!!.requireView()
        val list = findList(root)
        idle()
        assertEquals(1, list.adapter!!.itemCount)

        findButton(root).performClick(); idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.listView.performItemClick(null, 0, 0) // products
        // Thirty rounds give the sync work enough time to run on WorkManager and update the status
        // card.
        idle(30)
        // Exactly one job exists under the products unique name, so choosing the area queued a
        // single sync.
        val infos = SyncScheduler.getWorkManager().getWorkInfosForUniqueWork("sync_worker_tag_products").get()
        assertEquals(1, infos.size)
        val products = cards(root).first { it.statusKey == "sync_worker_tag_products" }
        // "--:--" is the card's text before a sync; any other text means a sync time was recorded.
        assertNotEquals("--:--", products.binding.txtLastSyncDate.text.toString())

        root.findViewById<View>(R.id.btn_clear_logs)!!.performClick(); idle(20)
        assertEquals(0, list.adapter!!.itemCount)
    }

    @Test
    fun aboutOffersTheNewerVersionAndFetchesIt() {
        prefs.edit().putString("key_license_name", "Shop licence").commit()
        val activity = host(AboutFragment())
        val root = activity.shown()!!.requireView()
        // Polls up to 40 times, two idle rounds each, until the status mentions version 57 fetched
        // from the server; once it does, the remaining rounds do nothing.
        repeat(40) { if (!status(root).contains("57")) idle(2) }
        assertEquals(context.getString(R.string.format_update_available, 57), status(root))
        val infos = root.findViewById<android.view.ViewGroup>(R.id.ll_infos)!!
        assertEquals(2, infos.childCount) // licence name and app version
        assertEquals("#1.0.0.0 (1)", (infos.getChildAt(1) as lt.evtaro.presentationlib.views.PickerLabelValueView).binding.txtValue.text.toString())
        assertEquals(context.getString(R.string.title_license_name), (infos.getChildAt(0) as lt.evtaro.presentationlib.views.PickerLabelValueView).binding.txtLabel.text.toString())
        // The help section holds four rows.
        assertEquals(4, root.findViewById<android.view.ViewGroup>(R.id.ll_help)!!.childCount)

        val arrow = root.findViewById<View>(R.id.iv_status)!!
        // Tapping the arrow hides it at once and starts the request for the new version, which is
        // checked on the server's call log.
        arrow.performClick()
        assertEquals(View.GONE, arrow.visibility)
        repeat(40) { if (!server.calls.any { it.endsWith("AppVersion") }) idle(2) }
        // The call log is the assertion message, so a failure shows which requests did arrive.
        assertTrue(server.calls.toString(), server.calls.any { it.endsWith("AppVersion") })
    }

    private fun status(root: View) = root.findViewById<android.widget.TextView>(R.id.txt_update_status)!!.text.toString()

    /**
     * Collects the view and all of its descendants depth-first, the root included, so the finders
     * below see every view.
     */
    private fun all(v: View): List<View> = if (v is android.view.ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)
    private fun findList(root: View) = all(root).filterIsInstance<RecyclerView>().first()
    /**
     * The first PickerButton found is the one that opens the area choice dialog.
     */
    private fun findButton(root: View) = all(root).filterIsInstance<lt.evtaro.presentationlib.views.PickerButton>().first()
    private fun cards(root: View) = all(root).filterIsInstance<SyncStatusView>()
}
