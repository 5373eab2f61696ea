/*
 * Drives the licence screen's admin dialog: it is opened from the demo button, organisations and
 * users are added through its list and form fragments and picked into the licence fields, and the
 * toolbar's export and import run through share and document-picker intents. Each test starts with
 * a new database and an empty FileProvider root cache, and closes the database afterwards. Saving
 * and picking finish after the click returns, so the helpers idle the main looper and poll until
 * the database or the preferences show the result.
 */
package app.admin.license

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import app.remote.RemoteTestApp
import base.AppContextHolder
import com.google.android.material.textfield.TextInputEditText
import form.BaseFormFragment
import kotlinx.coroutines.runBlocking
import lt.evtaro.datalib.models.other.adminlogin.AdminOrganization
import lt.evtaro.datalib.models.other.adminlogin.AdminUser
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.loginlib.LicenseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * Each test builds LicenseActivity itself and stores it in activity, which the shown helper reads.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = RemoteTestApp::class)
class AdminLicenseDialogTest {

    private lateinit var activity: LicenseActivity

    @org.junit.Before
    fun freshDatabase() {
        DgsDatabase.instance = null
        // FileProvider keeps the roots it first saw (an earlier test's cache folder) in a static map
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    @org.junit.After
    fun closeDatabase() {
        // Closed before the reference is cleared, so the next test's freshDatabase starts without
        // an open instance.
        DgsDatabase.instance?.close()
        DgsDatabase.instance = null
    }

    /**
     * Polls for up to 10 seconds, idling the main looper every 20 ms, then asserts the condition
     * once more so that a timeout fails the test.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /**
     * Idling first lets pending fragment transactions run; the most recently added fragment of
     * type F is returned.
     */
    private inline fun <reified F : Fragment> shown(): F {
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.fragments.filterIsInstance<F>().last()
    }

    /**
     * Collects every TextInputEditText under the view depth-first in child order, which is the
     * order submit fills them in.
     */
    private fun edits(view: View): List<TextInputEditText> =
        if (view is TextInputEditText) listOf(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } } ?: emptyList()

    private fun adminBinding(dialog: AdminLicenseDialog) =
        androidx.databinding.DataBindingUtil.getBinding<app.databinding2.AdminUsersBinding>(dialog.requireView())!!

    /** Fills the open form's text fields in order and confirms. */
    private fun submit(form: BaseFormFragment, vararg texts: String) {
        // zip stops at the shorter list, so extra fields stay empty and extra texts are ignored.
        edits(form.requireView()).zip(texts).forEach { (edit, text) -> edit.setText(text) }
        form.requireView().findViewById<View>(R.id.btn_confirm)!!.performClick()
    }

    @Test
    fun addedOrganisationAndUserArePickedIntoTheLicenceFieldsWithoutALicence() {
        activity = Robolectric.buildActivity(LicenseActivity::class.java).setup().get()
        // The demo button opens the admin dialog.
        activity.binding.licenseDemoButton.performClick()
        val dialog = shown<AdminLicenseDialog>()
        val db = DgsDatabase.getInstance(RuntimeEnvironment.getApplication())

        // Add an organisation from the organisation list, then refuse a second one of that name.
        adminBinding(dialog).organizationBinding.root.performClick()
        val organisations = shown<OrganizationListFragment>()
        organisations.fabAction.performClick()
        // Fields in form order: organisation name, then API URL.
        submit(shown<AdminOrganizationFormFragment>(), "Shop", "http://shop.example/")
        // The save finishes after the click, so the test polls until the database holds one
        // organisation.
        waitUntil { runBlocking { db.getUserDao().getSingleOrganizations().size == 1 } }
        organisations.fabAction.performClick()
        val duplicate = shown<AdminOrganizationFormFragment>()
        // A second organisation with the same name and a different URL must be refused.
        submit(duplicate, "Shop", "http://other.example/")
        // A refused save leaves nothing new to poll for, so the test idles, waits 300 ms and idles
        // again before it checks.
        ShadowLooper.idleMainLooper()
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertTrue("the refused form stays open", duplicate.isAdded)
        assertEquals(1, runBlocking { db.getUserDao().getSingleOrganizations().size })
        // Dismissed here because the refused form stays open.
        duplicate.dismiss()

        // Picking the organisation writes its name and URL into the licence preferences.
        organisations.onItemClicked(runBlocking { db.getUserDao().getSingleOrganization("Shop")!! })
        val prefs = PreferenceManager.getDefaultSharedPreferences(activity)
        waitUntil { prefs.getString("key_license_name", null) == "Shop" }
        assertEquals("http://shop.example/", prefs.getString("key_license_api_url", null))

        // Add a user of that organisation and pick it: the licence screen's fields are filled.
        adminBinding(dialog).userBinding.root.performClick()
        val users = shown<UserListFragment>()
        users.fabAction.performClick()
        // Fields: user name, password, then the info text that later appears in
        // key_license_admin_info.
        submit(shown<AdminUserFormFragment>(), "agent", "agent-pass", "front desk")
        waitUntil { runBlocking { db.getPersonDao().getSingleAdminUser("Shop", "agent") != null } }
        users.onItemClicked(runBlocking { db.getPersonDao().getSingleAdminUser("Shop", "agent")!! })
        // Picking a user fills the licence fields and closes the dialog.
        waitUntil { !dialog.isAdded }

        assertEquals("agent", activity.getEtUsername().text.toString())
        assertEquals("agent-pass", activity.getEtPassword().text.toString())
        assertTrue(prefs.getString("key_license_admin_info", "")!!.contains("front desk"))
        assertFalse("what the dialog stores grants no licence", AppContextHolder.isLicensed)
    }

    @Test
    fun toolbarsExportSharesTheOrganisationsAndItsImportBringsThemBack() {
        // Rows inserted before the activity is built are what the export writes out.
        val db = DgsDatabase.getInstance(RuntimeEnvironment.getApplication())
        runBlocking {
            db.getUserDao().insert(AdminOrganization("Shop", "http://shop.example/", 1))
            db.getPersonDao().insert(AdminUser("Shop", "agent", "agent-pass", "front desk"))
        }
        activity = Robolectric.buildActivity(LicenseActivity::class.java).setup().get()
        activity.binding.licenseDemoButton.performClick()
        val menu = shown<AdminLicenseDialog>().requireView()
            .findViewById<lt.evtaro.presentationlib.views.PickerAppBarView>(R.id.appbar)!!.toolbar!!.menu

        // The menu items use string resource ids as their item ids.
        assertTrue(menu.performIdentifierAction(R.string.title_export, 0))
        var shared: android.content.Intent? = null
        // The licence screen's notification permission request comes first, then the share
        waitUntil { shared = shared ?: shadowOf(activity).nextStartedActivity?.takeIf { it.action == android.content.Intent.ACTION_SEND }; shared != null }
        // The shared file is read back through the content resolver by its content URI.
        val uri = shared!!.getParcelableExtra<android.net.Uri>(android.content.Intent.EXTRA_STREAM)!!
        val exported = activity.contentResolver.openInputStream(uri)!!.use { it.reader().readText() }
        assertTrue(exported.isNotEmpty())
        // The export is not empty, yet the organisation name does not appear in it as plain text.
        assertFalse("the export is encoded", exported.contains("Shop"))

        // After all tables are cleared, any row found later can only have come from the import.
        runBlocking(kotlinx.coroutines.Dispatchers.IO) { db.clearAllTables() }
        assertTrue(menu.performIdentifierAction(R.string.title_import, 0))
        var picker: android.content.Intent? = null
        // As with the share, earlier started activities are skipped until an open-document request
        // appears.
        waitUntil { picker = picker ?: shadowOf(activity).nextStartedActivityForResult?.intent?.takeIf { it.action == android.content.Intent.ACTION_OPEN_DOCUMENT }; picker != null }
        // The picker's result returns the exported URI, as if that file had been chosen.
        shadowOf(activity).receiveResult(picker, android.app.Activity.RESULT_OK, android.content.Intent().setData(uri))
        waitUntil { runBlocking { db.getPersonDao().getSingleAdminUser("Shop", "agent") != null } }
        val organisation = runBlocking { db.getUserDao().getSingleOrganization("Shop")!! }
        assertEquals("http://shop.example/", organisation.url)
        // The URL, the demo flag and the password all come through the export and import, not only
        // the names.
        assertEquals(1, organisation.demo)
        assertEquals("agent-pass", runBlocking { db.getPersonDao().getSingleAdminUser("Shop", "agent")!!.pw })
    }
}
