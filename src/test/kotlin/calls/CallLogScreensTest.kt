/*
 * Runs the call-log screens against a local test server and a fresh database in every test.
 * start() stores the server URL under DgsApi.KEY_SERVER_URL and drops the database singleton;
 * stop() closes it and drops it again. One test follows a tracked call from CallService through
 * telephony states to the saved form and the list. Another creates a contact for an unknown number
 * and syncs it with CallLogSyncWorker. The last covers synced logs, unsynced logs and missing
 * permissions.
 */
package calls

import app.waitForValue
import android.Manifest
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.admin.CustomerContactUseCases
import app.calls.CallResult
import app.network.api.DgsApi
import app.remote.RemoteTestApp
import app.sync2.CallLogDao
import app.contact.action.confirm
import app.contact.action.edits
import app.customer.list.CustomerListScreen
import app.dialog.ContactFormFragment
import app.ui.HostActivity
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.customer.CustomerForList
import lt.evtaro.datalib.models.dgs.customer.call.CallContactForLog
import kotlinx.coroutines.runBlocking
import lt.evtaro.customerlib.calls.CallFormActivity
import lt.evtaro.customerlib.calls.telephony.CallService
import lt.evtaro.customerlib.databinding.ViewCallLogListHeaderBinding
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.customer.call.CallLog
import lt.evtaro.datalib.models.dgs.customer.call.CallLogForList
import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync
import lt.evtaro.datalib.sync.workers.CallLogSyncWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
import org.robolectric.shadows.ShadowLooper
import stubs.DgsStandInServer

/** The call log: tracking a call from ringing to the completed form, and the list's rules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RemoteTestApp::class)
class CallLogScreensTest {
    private lateinit var server: DgsStandInServer
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * Re-reads the singleton on every use, so it picks up the instance built after start() set it
     * to null.
     */
    private val db get() = DgsDatabase.getInstance()

    @Before
    fun start() {
        server = DgsStandInServer().start()
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(DgsApi.KEY_SERVER_URL, server.url).commit()
        // Clearing the singleton makes getInstance build a new database, so no rows are left over
        // from an earlier test.
        DgsDatabase.instance = null
    }

    @After
    fun stop() {
        server.stop()
        // The database is closed and then set to null, so the next test never gets a closed
        // instance.
        DgsDatabase.instance?.close()
        DgsDatabase.instance = null
    }

    private fun listScreen(): Pair<HostActivity, CallLogListFragment> {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val list = CallLogListFragment()
        activity.replaceFragment(list)
        // Runs the replace transaction, so the list fragment has its view and header before the
        // caller touches them.
        ShadowLooper.idleMainLooper()
        return activity to list
    }

    /**
     * Keeps only call-log rows, because the adapter can also hold items of other types.
     */
    private fun shownLogs(list: CallLogListFragment) = list.adapter.items.filterIsInstance<CallLogForList>()

    /**
     * Collects TextView texts depth-first, so a name can be found anywhere under a view.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun trackedCallIsLoggedWithItsContactCompletedInTheFormAndListed() = runBlocking {
        // Uses the row id returned by insert as the customer's innerId, which the contact links
        // to.
        val customer = CustomerSync().apply { outerId = "C1"; name = "Kampelis" }.also { it.innerId = db.getLicenseDao().insert(it) }
        val contact = ContactSync().apply { name = "Ona"; telMob = "+37060000077"; customerInnerId = customer.innerId }
            .also { it.innerId = CustomerContactUseCases.addContactToDb(it) }
        // Tracking refuses to start without these permissions, as the last test shows.
        shadowOf(RemoteTestApp::class.java.cast(context)).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_PHONE_STATE)
        val (activity, list) = listScreen()
        val header = list.listHeaderBinding as ViewCallLogListHeaderBinding
        assertEquals("Start", header.btnStartStop.text.toString())

        // The click only requests the service. Robolectric records the start intent but does not
        // run the service, so it is built below from that same intent.
        header.btnStartStop.performClick()
        val startIntent = shadowOf(activity).nextStartedService
        assertEquals(CallService.Action.START.name, startIntent.action)
        val service = Robolectric.buildService(CallService::class.java, startIntent).create().startCommand(0, 1)
        ShadowLooper.idleMainLooper()
        // The label changes only after the service is running and the main looper has handled the
        // change.
        assertEquals("Stop", header.btnStartStop.text.toString())

        // The phone rings, the call is answered and ends.
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Ringing, then off-hook, then idle means the call was answered and then ended. That is
        // why the stored log has the result CONNECTED and an end date.
        listOf(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.CALL_STATE_IDLE)
            .forEach { shadowOf(telephony).setCallState(it, "+37060000077") }
        // Polls until the service has started the form activity from the application context.
        val formIntent: Intent = waitForValue("call form") { shadowOf(RemoteTestApp::class.java.cast(context)).nextStartedActivity }
        assertEquals(CallFormActivity::class.java.name, formIntent.component!!.className)
        // Defaults to 0 when the extra is missing, and then getCallLogByInnerId finds no row.
        val innerId = formIntent.getLongExtra("inner_id", 0)
        // The stored log is linked to Ona because her mobile number matches the caller's number.
        val stored = db.getBranchDao().getCallLogByInnerId(innerId)!!
        assertEquals(contact.innerId, stored.contactInnerId)
        assertEquals(CallResult.CONNECTED, stored.result)
        assertNotNull(stored.endDate)

        // The form shows the call with its contact; saving closes it.
        val form = Robolectric.buildActivity(CallFormActivity::class.java, formIntent).setup().get()
        val fragment = waitForValue("form fragment") { form.supportFragmentManager.findFragmentByTag("tag_call_form") as? CallFormFragment }
        assertEquals("+37060000077", fragment.binding.phoneView.text.toString())
        assertTrue(texts(fragment.binding.selectionView).contains("Ona"))

        // Saving the form finishes its activity.
        fragment.binding.callButton.performClick()
        // takeIf turns false into null, so waitForValue keeps polling until the activity is
        // finishing.
        waitForValue("form closed") { form.isFinishing.takeIf { it } }

        // The list shows the call.
        assertEquals(listOf(innerId), waitForValue("listed call") { shownLogs(list).takeIf { it.isNotEmpty() } }.map { it.innerId })

        // STOP is sent straight to the built service, which clears CallService.running.
        service.get().onStartCommand(Intent(CallService.Action.STOP.name), 0, 2)
        assertTrue(!CallService.running)
    }

    @Test
    fun aCustomerPickedForAnUnknownNumberGetsANewContactWithItThatTheCallTakesAndSyncs() = runBlocking {
        val customer = CustomerSync().apply { outerId = "C1"; name = "Kampelis" }.also { it.innerId = db.getLicenseDao().insert(it) }
        // Ona's number differs from the caller's, so no contact matches the call.
        CustomerContactUseCases.addContactToDb(ContactSync().apply { name = "Ona"; telMob = "+37060000077"; customerInnerId = customer.innerId })
        (db.getBranchDao() as CallLogDao).insertCallLog(CallLog(callerPhoneNo = "+37060000099", startDate = "20261214100000000"))
        val (activity, list) = listScreen()
        // singleOrNull waits until exactly one call-log row is listed.
        list.onItemClicked(waitForValue("listed call") { shownLogs(list).singleOrNull() })
        ShadowLooper.idleMainLooper()
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)
        val fragment = shown() as CallFormFragment

        // No contact has the number: + on the contact list picks a customer and opens its new-contact form with the number.
        fragment.binding.selectionView.binding.cardView.performClick()
        ShadowLooper.idleMainLooper()
        val contacts = shown() as CallContactListFragment
        contacts.fabAction.performClick()
        ShadowLooper.idleMainLooper()
        val customers = shown() as CustomerListScreen
        customers.onItemClicked(waitForValue("customers") { customers.adapter.items.filterIsInstance<CustomerForList>().singleOrNull() })
        ShadowLooper.idleMainLooper()
        val contactForm = shown() as ContactFormFragment
        val inputs = edits(contactForm.requireView())
        // The form opens with the call's number already filled in. The indexes follow the order of
        // the form's edit fields.
        assertEquals("+37060000099", inputs[3].text.toString())
        inputs[1].setText("Petras")
        confirm(contactForm.requireView())

        // Saved, it is offered for the call (Ona has another number); picked, the call takes it and its customer and syncs.
        val offered = waitForValue("the new contact") { (shown() as? CallContactListFragment)?.adapter?.items?.singleOrNull() as? CallContactForLog }
        assertEquals(customer.innerId, offered.customerInnerId)
        (shown() as CallContactListFragment).onItemClicked(offered)
        ShadowLooper.idleMainLooper()
        // Picking the contact sets it on the call shown in the form.
        assertEquals(offered.innerId, fragment.callLog!!.contactId)
        fragment.binding.callButton.performClick()
        // Waits until the listed row has a contact, which shows the save went through.
        val row = waitForValue("the call with its contact") { shownLogs(list).singleOrNull()?.takeIf { it.contactInnerId != null } }
        assertEquals(customer.innerId, row.customerInnerId)
        // doWork runs the sync on this thread. The server then holds the call, titled with the
        // customer's name, and the new contact.
        assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder<CallLogSyncWorker>(context).build().doWork())
        assertEquals("Kampelis", server.table("callLogs").single().asJsonObject.get("Title").asString)
        assertEquals("Petras", server.table("contacts").last().asJsonObject.get("Name").asString)
        // Every row the sync should send has been sent.
        assertTrue(db.getBranchDao().getNonSynced().isEmpty())
    }

    @Test
    fun syncedLogIsNotEditableAnUnsyncedOneOpensAndNoPermissionNoTracking() = runBlocking {
        val dao = db.getBranchDao() as CallLogDao
        // A log marked as synced, which the list refuses to open.
        dao.insertCallLog(CallLog(callerPhoneNo = "+1", startDate = "20261214100000000", synced = true))
        dao.insertCallLog(CallLog(callerPhoneNo = "+2", startDate = "20261214110000000"))
        val (activity, list) = listScreen()
        // Waits until both inserted logs are listed.
        val logs = waitForValue("listed calls") { shownLogs(list).takeIf { it.size == 2 } }

        list.onItemClicked(logs.single { it.isSynced })
        ShadowLooper.idleMainLooper()
        // The refusal is a message in the activity's window, and the list stays in the container.
        assertTrue(texts(activity.window.decorView).contains("Data already sent to the server cannot be edited"))
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is CallLogListFragment)

        list.onItemClicked(logs.single { !it.isSynced })
        ShadowLooper.idleMainLooper()
        val form = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as CallFormFragment
        assertEquals("+2", form.callLog!!.phoneNumber)

        // Without the phone permissions tracking does not start; a dialog says why.
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        (list.listHeaderBinding as ViewCallLogListHeaderBinding).btnStartStop.performClick()
        assertNull(shadowOf(activity).nextStartedService)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
    }
}
