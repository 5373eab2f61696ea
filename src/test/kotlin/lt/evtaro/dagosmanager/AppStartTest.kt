/*
 * Starts the real app as declared in the manifest, with no test application, against a local test
 * server whose URL is stored before each test. The tests cover routing without a licence and the
 * server's refusal, and the admin demo flow that posts a licence notification. They also check the
 * periodic full sync scheduled at start-up and the sync screen that fills products and customers.
 * Work runs on background threads here, so the tests idle the main looper and poll until results
 * appear.
 */
package lt.evtaro.dagosmanager

import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.admin.license.AdminLicenseDialog
import app.admin.license.OrganizationListFragment
import app.admin.license.UserListFragment
import app.databinding2.AdminUsersBinding
import app.main.MainBaseFragment
import app.network.api.DgsApi
import base.AppContextHolder
import lt.evtaro.datalib.models.other.adminlogin.AdminOrganization
import lt.evtaro.datalib.models.other.adminlogin.AdminUser
import lt.evtaro.loginlib.LicenseActivity
import lt.evtaro.presentationlib.activities.LicenseBubbleNotificationActivity
import lt.evtaro.presentationlib.views.PickerButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.DgsStandInServer

/**
 * Starts the app the way Robolectric launches it: ManagerApplication from the manifest, then the
 * launcher activity; prints what each screen holds. README: `mvn -B -o test -Dtest=AppStartTest`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private lateinit var server: DgsStandInServer

    @Before
    fun setUp() {
        server = DgsStandInServer().start()
        // The URL has to be stored before any activity starts, because network calls read it from
        // preferences.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext())
            .edit().putString(DgsApi.KEY_SERVER_URL, server.url).commit()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Only visible views count. For text fields both the text and the hint are included, and blank
     * strings are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString(), view.hint?.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun withoutLicenceTheLicenceScreenShowsAndTheServerRefuses() {
        // Without a licence key, the main activity starts LicenseActivity and finishes.
        val main = Robolectric.buildActivity(ManagerMainActivity::class.java).setup().get()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(LicenseActivity::class.java.name, next.component!!.className)
        assertTrue(main.isFinishing)

        val licence = Robolectric.buildActivity(LicenseActivity::class.java, next).setup().get()
        println("Licence screen: " + texts(licence.window.decorView))
        // TYPE_MASK_CLASS keeps only the class bits, so this checks for plain text input whatever
        // flags are added.
        assertEquals(android.text.InputType.TYPE_CLASS_TEXT, licence.getEtUsername().inputType and android.text.InputType.TYPE_MASK_CLASS)
        licence.getEtUsername().setText("agent")
        licence.getEtPassword().setText("agent-pass")
        licence.binding.licenseButton.performClick()
        var refusal: String? = null
        // The server's reply arrives asynchronously. The loop idles the main looper and looks for
        // an alert message for up to about five seconds (50 × 100 ms).
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            refusal = (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)
                ?.findViewById<TextView>(android.R.id.message)?.text?.toString()
            if (refusal != null) return@repeat
            Thread.sleep(100)
        }
        println("After a try: $refusal")
        assertTrue(refusal!!.contains("does not grant licences"))
        assertFalse(AppContextHolder.isLicensed)
        // A refused licence leaves the user on this screen.
        assertNull("no other screen starts", shadowOf(licence).nextStartedActivity)
    }

    @Test
    fun pickingAnAdminUserPostsTheLicenceBadgeThatOpensItsScreen() {
        val main = Robolectric.buildActivity(ManagerMainActivity::class.java).setup().get()
        val licence = Robolectric.buildActivity(LicenseActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // The demo button opens AdminLicenseDialog under the tag "tag_admin_license".
        licence.binding.licenseDemoButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = licence.supportFragmentManager.findFragmentByTag("tag_admin_license") as AdminLicenseDialog
        val rows = DataBindingUtil.getBinding<AdminUsersBinding>(dialog.requireView())!!
        // Tapping the organization row opens OrganizationListFragment, and an organization is
        // picked on it directly.
        rows.organizationBinding.root.performClick(); shadowOf(Looper.getMainLooper()).idle()
        licence.supportFragmentManager.fragments.filterIsInstance<OrganizationListFragment>().single()
            .onItemClicked(AdminOrganization("Shop", "http://shop.example/", 1))
        // The user row then opens UserListFragment, where a user of that organization is picked.
        rows.userBinding.root.performClick(); shadowOf(Looper.getMainLooper()).idle()
        licence.supportFragmentManager.fragments.filterIsInstance<UserListFragment>().single()
            .onItemClicked(AdminUser("Shop", "agent", "agent-pass", "front desk"))
        shadowOf(Looper.getMainLooper()).idle()

        // Picking the user posts exactly one notification. Its content intent opens
        // LicenseBubbleNotificationActivity.
        val badge = shadowOf(licence.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val open = shadowOf(badge.contentIntent).savedIntent
        assertEquals(LicenseBubbleNotificationActivity::class.java.name, open.component!!.className)
        // resolveActivity returns null for an activity the manifest does not declare.
        assertNotNull("declared in the manifest", licence.packageManager.resolveActivity(open, 0))
        val shown = texts(Robolectric.buildActivity(LicenseBubbleNotificationActivity::class.java, open).setup().get().window.decorView)
        // The screen opened from the notification shows both the organization and the user.
        assertTrue(shown.toString(), shown.any { it.contains("Shop") } && shown.any { it.contains("agent") })
    }

    @Test
    fun applicationSchedulesThePeriodicFullSync() {
        // The application enqueues this unique periodic work while it starts, before any activity
        // runs.
        val infos = WorkManager.getInstance(ApplicationProvider.getApplicationContext())
            .getWorkInfosForUniqueWork("sync_worker_tag_full").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), infos.map { it.state })
    }

    @Test
    fun syncScreenFillsProductsAndCustomersThroughTheAppsOwnWorkManager() {
        // With both licence and session set, the main activity shows its menu instead of
        // redirecting.
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit()
            .putString("key_license_issued_to", "Shop").putString("key_auth_session_token", "t").commit()
        val main = Robolectric.buildActivity(ManagerMainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("tag_main_menu") as MainBaseFragment
        // Sleeping between idles gives the background threads time to post their results to the
        // main looper.
        fun idle(rounds: Int) = repeat(rounds) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        // Selects a navigation item and returns the view of the screen it put in the container.
        fun open(id: Int): View {
            home.onNavigationItemSelected(home.binding.navView.menu.findItem(id)); idle(10)
            return main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()
        }
        // Collects every view of the given type in the tree, the root included, in depth-first
        // order.
        fun <T : View> all(v: View, type: Class<T>): List<T> = (if (type.isInstance(v)) listOf(type.cast(v)!!) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it), type) } else emptyList())
        val sync = open(13)
        for (area in 0..1) { // products, customers
            // The first PickerButton opens a list dialog, and the row at position area starts that
            // area's sync.
            all(sync, PickerButton::class.java).first().performClick(); idle(2)
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, area, 0)
            // Each area is enqueued as unique work under its own tag, which is polled until it
            // finishes, for at most 200 rounds.
            val tag = if (area == 0) "sync_worker_tag_products" else "sync_worker_tag_customers"
            val work = { WorkManager.getInstance(main).getWorkInfosForUniqueWork(tag).get().single().state }
            repeat(200) { if (!work().isFinished) idle(1) }
            assertEquals(WorkInfo.State.SUCCEEDED, work())
        }
        for ((id, name) in listOf(10 to "Apple juice 1 l", 11 to "UAB Kampelis")) {
            // After the sync, each list should contain a row named after the data the server
            // provided.
            val list = all(open(id), RecyclerView::class.java).first()
            repeat(40) { if (list.adapter?.itemCount == 0) idle(1) }
            // Values like 1000 carry no mode bits, so they measure as UNSPECIFIED with that size.
            // Without a layout pass the RecyclerView binds no rows, and texts() would find
            // nothing.
            list.measure(1000, 2000); list.layout(0, 0, 1000, 2000)
            assertTrue(texts(list).toString(), texts(list).contains(name))
        }
    }
}
