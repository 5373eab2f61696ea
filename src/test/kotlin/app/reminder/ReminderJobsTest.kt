/*
 * Robolectric tests for the reminder screens: the reminder list, the reminder form with its
 * customer picker, and the menu opened from one reminder. Customers and reminders are written
 * straight into the test database, then the list is shown and a row clicked, which leaves the
 * reminder's menu open for choose() to pick from. The menu's first entry navigates to the
 * customer's GPS position, the second ticks the reminder off and the third deletes it after a
 * confirmation dialog.
 */
package app.reminder

import app.waitFor
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.contact.action.CustomerScreenTestBase
import app.contact.action.choose
import app.contact.action.confirm
import app.contact.action.edits
import app.contact.action.latestDialog
import app.model.EditMode
import app.ui.ScreensTestApp
import kotlinx.coroutines.runBlocking
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.customer.CustomerReminderForList
import lt.evtaro.datalib.models.dgs.customer.sync.AddressSync
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync
import lt.evtaro.datalib.models.dgs.customer.sync.GpsSync
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Date

/** The reminder list, the reminder form and the reminder's menu. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreensTestApp::class)
class ReminderJobsTest : CustomerScreenTestBase() {

    /**
     * A timestamp down to milliseconds, taken once per test instance and used as the date of every
     * reminder the test creates.
     */
    private val now = SimpleDateFormat("yyyyMMddHHmmssSSS").format(Date())

    /**
     * Only a customer made with gps = true gets a position, 54.68 / 25.28, which is the one the
     * navigation test expects; the inserted row's id is stored as innerId so reminders can point
     * at it.
     */
    private fun customer(name: String, gps: Boolean) = runBlocking {
        CustomerSync().apply {
            this.name = name
            address = AddressSync().apply { if (gps) this.gps = GpsSync().apply { lat = 54.68; lon = 25.28 } }
        }.also { it.innerId = db.getLicenseDao().insert(it) }
    }

    /**
     * The reminder carries both the customer's id and the customer object, dated now.
     */
    private fun reminder(customer: CustomerSync) =
        CustomerReminderForList().apply { customerInnerId = customer.innerId; this.customer = customer; date = now }

    /** The reminder list showing one reminder of a customer with or without a GPS position. */
    private fun listWithOne(gps: Boolean): CustomerReminderListFragment {
        runBlocking { db.getNoteDao().insertReminder(reminder(customer("Kampelis", gps))) }
        val list = show(CustomerReminderListFragment())
        // Waits until the list shows its one row.
        rows(list, 1)
        // Clicking the single row opens its menu, which the tests then answer with choose().
        list.onItemClicked(list.adapter.items.single() as CustomerReminderForList)
        ShadowLooper.idleMainLooper()
        return list
    }

    @Test
    fun twoRemindersAddedAreListedAndOneWithoutACustomerIsRefused() {
        val list = show(CustomerReminderListFragment())
        list.fabAction.performClick()
        ShadowLooper.idleMainLooper()
        val empty = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as CustomerReminderFormFragment
        // A note is entered but no customer is picked, so confirming must leave the form open.
        edits(empty.requireView()).last().setText("no customer")
        confirm(empty.requireView())
        assertTrue(empty.isAdded)
        // Back returns to the list before the two valid reminders are added.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()

        listOf(customer("Kampelis", true), customer("Veikals", false)).forEachIndexed { row, customer ->
            val form = show(CustomerReminderFormFragment().apply {
                // Each form starts in new mode with a fresh item dated now under the
                // form_grouped_item argument.
                setFormType(EditMode.NEW); arguments = bundleOf("form_grouped_item" to CustomerReminderForList().apply { date = now })
            })
            // The customer from the customer picker.
            assertEquals(customer.name, pick(form, 0, row))
            edits(form.requireView()).last().setText("bring the catalogue")
            confirm(form.requireView())
            // Saving happens off the main thread, so the test waits for the form to close and not
            // just for the looper.
            waitFor("the form to close") { !form.isAdded }
        }
        val shown = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as CustomerReminderListFragment
        // Compared as a set, because only the two customers are asserted and not the row order.
        assertEquals(setOf("Kampelis", "Veikals"), rows(shown, 2).toSet())
    }

    @Test
    fun reminderIsTickedOff() {
        val list = listWithOne(gps = true)
        choose(1)
        // Ticking off updates the shown item in place, so the test waits for its completed flag.
        waitFor("the tick") { (list.adapter.items.single() as CustomerReminderForList).completed }
    }

    @Test
    fun reminderIsDeletedAfterConfirming() {
        val list = listWithOne(gps = true)
        choose(2)
        // Deletion waits for the positive button of the confirmation dialog.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor("the deletion") { list.adapter.itemCount == 0 }
    }

    @Test
    fun navigationGoesToTheCustomersGpsPositionOnlyWhenKnown() {
        listWithOne(gps = true)
        choose(0)
        // The navigation intent carries the customer's latitude and longitude as stored.
        assertEquals("google.navigation:q=54.68,25.28", shadowOf(activity).nextStartedActivity.data.toString())
    }

    @Test
    fun navigationWithoutGpsStartsNothing() {
        listWithOne(gps = false)
        choose(0)
        // With no GPS position the navigation entry starts no activity at all.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
