/*
 * Runs the event screens in a Robolectric HostActivity; each test builds its own activity on a
 * database singleton that is cleared before the test and closed after it. The full test grants
 * location and seeds a last known GPS fix. It then adds an event through the form's type and
 * customer pickers and follows it through the info tab, finishing, the photos tab and the list's
 * map. Each picker replaces the form in the container and comes back to it, which pick() checks
 * before returning the names it listed. The second test shows that saving an empty form keeps the
 * form and stores nothing.
 */
package app.event

import app.waitForValue
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import android.Manifest
import android.location.Location
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import app.map.MarkerBoundsFragment
import com.google.android.gms.maps.model.LatLng
import org.robolectric.Shadows.shadowOf
import app.calls.ActivityType
import app.filter3.ListFragmentBase
import app.ui.HostActivity
import app.ui.ScreensTestApp
import kotlinx.coroutines.runBlocking
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync
import lt.evtaro.datalib.models.dgs.event.EventForList
import lt.evtaro.datalib.models.dgs.event.EventType
import lt.evtaro.presentationlib.views.SelectionView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.StandInMap
import lt.evtaro.imagelib.lists.offline.ImageListOfflineFragment

/** Events: adding one with its type and customer, the required fields, finishing it, the type picker. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreensTestApp::class)
class EventScreensTest {
    private val db get() = DgsDatabase.getInstance()

    @Before
    fun start() {
        DgsDatabase.instance = null
    }

    @After
    fun stop() {
        DgsDatabase.instance?.close()
        DgsDatabase.instance = null
    }

    /**
     * Returns the fragment currently in the activity's container, or null.
     */
    private fun shown(activity: HostActivity) = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Collects the text of every TextView depth first; other leaf views add nothing. Tests use it
     * to find labels and messages anywhere on screen.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the form's picker, waits for the list's rows and taps the one named [name]. */
    private fun pick(activity: HostActivity, form: EventFormFragment, picker: Int, name: String): List<String?> {
        // The SelectionView's card takes the tap that opens its list.
        form.requireView().findViewById<SelectionView>(picker)!!.binding.cardView.performClick()
        ShadowLooper.idleMainLooper()
        @Suppress("UNCHECKED_CAST")
        val list = shown(activity) as ListFragmentBase<Any>
        // Waits until the list has loaded at least one item, then returns the items.
        val rows = waitForValue("rows") { list.adapter.items.takeIf { it.isNotEmpty() } }
        // Rows are matched by their ModelBase name, so every row of a picker must be a ModelBase.
        // single() fails unless exactly one row carries the name.
        list.onItemClicked(rows.single { (it as lt.evtaro.datalib.models.dgs.ModelBase).name == name }!!)
        ShadowLooper.idleMainLooper()
        // Choosing a row must bring back the same form instance, so the values already picked
        // survive.
        assertTrue(shown(activity) === form)
        return rows.map { (it as lt.evtaro.datalib.models.dgs.ModelBase).name }
    }

    @Test
    fun eventAddedWithTypeAndCustomerIsListedRunningAndFinished() = runBlocking {
        // insert returns the generated inner id, which is written back for the later assertion.
        val customer = CustomerSync().apply { outerId = "C1"; name = "Kampelis" }.also { it.innerId = db.getLicenseDao().insert(it) }
        db.getAssetDao().insertAll(listOf(EventType().apply { outerId = "T1"; name = "Visit" }, EventType().apply { outerId = "T2"; name = "Call" }))
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Fine location permission, an enabled GPS provider and a last known fix at 54.7, 25.3 are
        // set up. The test then finds that position on the saved event and on the map marker.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = app.getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 54.7; longitude = 25.3; time = 1 })
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val list = EventListScreen()
        activity.replaceFragment(list)
        ShadowLooper.idleMainLooper()
        // The list's add action opens the event form in the container.
        list.fabAction.performClick()
        ShadowLooper.idleMainLooper()
        val form = shown(activity) as EventFormFragment

        // The type picker lists the synced types.
        assertEquals(setOf("Visit", "Call"), pick(activity, form, R.id.sv_event_type, "Visit").toSet())
        pick(activity, form, R.id.sv_event_customer, "Kampelis")
        form.requireView().findViewById<EditText>(R.id.et_event_note)!!.setText("Shelf check")
        form.requireView().findViewById<View>(R.id.btn_event_save)!!.performClick()
        // Saving opens the event's tab screen; the test polls because the save is asynchronous.
        val nav = waitForValue("event screen") { shown(activity) as? EventInfoNavFragment }

        val event = db.getStockDao().getAllEvents().single()
        assertEquals(customer.innerId, event.customerInnerId)
        assertEquals("Visit", event.eventType?.name)
        assertEquals("Shelf check", event.note)
        // A new event has no end date, so it counts as the running event.
        assertNull(event.endDate)
        val running = EventSelection.current
        // EventSelection.current is LiveData; a no-op observer keeps it active so its value
        // updates while the test waits. The observer is removed once finishing has been checked.
        val observer = Observer<EventForList?> {}
        running.observeForever(observer)
        assertEquals(event.innerId, waitForValue("event in progress") { running.value }.innerId)
        assertEquals(54.7, event.gps!!.lat!!, 0.0)

        // Finishing it ends it now and clears the event in progress.
        val info = waitForValue("info tab") { nav.childFragmentManager.findFragmentByTag(R.id.nav_event_info.toString()) as? EventInfoFragment }
        // The info tab's text is checked only after its state has loaded.
        waitForValue("loaded event") { info.viewModelState }
        assertTrue(texts(info.requireView()).contains("Kampelis"))
        // Finishing writes an end date, clears the running event and leaves no active EVENT task
        // in the session DAO.
        info.finishButton.performClick()
        waitForValue("finished event") { runBlocking { db.getStockDao().getAllEvents().single().endDate } }
        // (running.value == null).takeIf { it } is non-null only when the running event is gone,
        // which is the condition waitForValue polls for.
        waitForValue("no event in progress") { (running.value == null).takeIf { it } }
        assertNull(db.getSessionDao().getActiveTask(ActivityType.EVENT)?.taskInnerId)
        running.removeObserver(observer)

        // Its photos are the offline images kept for the event.
        nav.showTab(R.id.nav_event_photos)
        ShadowLooper.idleMainLooper()
        val photos = nav.childFragmentManager.findFragmentByTag(R.id.nav_event_photos.toString()) as ImageListOfflineFragment
        // The photos tab is tied to the event by its inner id under parent_object_inner_id.
        assertEquals(event.innerId, photos.requireArguments().getLong("parent_object_inner_id"))

        // The list shows it, and its map the event's position.
        val events = EventListScreen()
        activity.replaceFragment(events)
        assertEquals(listOf(event.innerId), waitForValue("listed event") { events.adapter.items.takeIf { it.isNotEmpty() } }.map { (it as EventForList).innerId })
        // A Play Services version is declared on the activity before the map action runs.
        StandInMap.declarePlayServicesVersion(activity)
        // menuActions maps a label id to a pair whose second element is the action to run.
        events.menuActions[R.string.btn_view_map]!!.second()
        ShadowLooper.idleMainLooper()
        val marker = (shown(activity) as MarkerBoundsFragment).markers!!.single()
        // The marker pairs the customer's name with the GPS fix seeded at the start.
        assertEquals("Kampelis" to LatLng(54.7, 25.3), marker)
    }

    @Test
    fun eventWithoutCustomerAndTypeIsRefused() = runBlocking {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val form = EventFormFragment()
        activity.replaceFragment(form)
        ShadowLooper.idleMainLooper()
        form.requireView().findViewById<View>(R.id.btn_event_save)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The message lists the missing fields with customer before event type.
        assertTrue(texts(activity.window.decorView).contains("Fill in the required fields: Customer, Event type"))
        // After the refusal the same form is still shown and no event is written.
        assertTrue(shown(activity) === form)
        assertTrue(db.getStockDao().getAllEvents().isEmpty())
    }
}
