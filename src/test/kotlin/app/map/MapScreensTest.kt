/*
 * Robolectric tests for the map screens, which run on the real maps classes with a StandInMap in
 * place of Play services. The shown() helper opens a map fragment as a dialog and then hands it
 * the StandInMap's map through its ready callback by hand, so that taps, markers, polylines and
 * camera moves can be read back from the StandInMap.
 */
package app.map

import android.graphics.Color
import android.widget.Button
import android.widget.TextView
import app.ui.HostActivity
import app.ui.ScreensTestApp
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.StandInMap
import java.util.LinkedList

/** The map screens on the real play-services-maps classes, with the stand-in map of stubs/ as Play services. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreensTestApp::class)
class MapScreensTest {

    /**
     * Built lazily on first use; JUnit makes a new test instance for each test, so every test gets
     * its own activity.
     */
    private val activity by lazy { Robolectric.buildActivity(HostActivity::class.java).setup().get() }

    private fun <T : BaseMapFragment> shown(fragment: T, map: StandInMap): T {
        // The Play services version is declared on the activity before the dialog is shown,
        // because the maps classes run when the fragment's view is created.
        StandInMap.declarePlayServicesVersion(activity)
        fragment.show(activity.supportFragmentManager, "map")
        ShadowLooper.idleMainLooper()
        // The ready callback is called directly with the StandInMap's map, after the looper has
        // run, so the fragment's map setup runs before any tap.
        fragment.mapReadyCallback.onMapReady(map.map)
        return fragment
    }

    @Test
    fun aTapDropsOneMarkerAndConfirmHandsThePositionBack() {
        val map = StandInMap()
        var picked: Pair<Double, Double>? = null
        val picker = shown(MapPickerFragment().apply { onLatLngPicked = { lat, lng -> picked = lat to lng } }, map)

        // Two taps in a row check that only the last position keeps a live marker.
        map.tap(LatLng(54.0, 25.0))
        map.tap(LatLng(54.6872, 25.2797))
        ShadowLooper.idleMainLooper()
        // The first marker went away when the second tap placed its own.
        assertEquals(listOf(true, false), map.markers.map { it.removed })
        assertEquals(LatLng(54.6872, 25.2797), map.markers.last().options.position)

        val decor = picker.requireDialog().window!!.decorView
        // The snackbar shows the picked position as "lat, lng".
        assertEquals("54.6872, 25.2797", decor.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.text.toString())
        decor.findViewById<Button>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        ShadowLooper.idleMainLooper()
        // Confirming hands the position to onLatLngPicked as two doubles and then closes the
        // picker.
        assertEquals(54.6872 to 25.2797, picked)
        assertFalse(picker.isAdded)
    }

    @Test
    fun eventsBecomeMarkersOnALineWithTheCameraFittedToTheirBounds() {
        val map = StandInMap()
        val events = LinkedList(listOf("Visit" to LatLng(54.0, 25.0), "Call" to LatLng(55.0, 24.0), "Sale" to LatLng(54.5, 26.0)))
        shown(MarkerBoundsFragment().apply { markers = events }, map)

        // Markers are created in list order, with each event's name as the title and its point as
        // the position.
        assertEquals(events.map { it.first }, map.markers.map { it.options.title })
        assertEquals(events.map { it.second }, map.markers.map { it.options.position })
        val line = map.polylines.single()
        assertEquals(events.map { it.second }, line.points)
        assertEquals(Color.BLUE, line.color)
        assertEquals(true, line.isGeodesic)
        // The camera fits the smallest box around all three points, south-west (54, 24) and
        // north-east (55, 26), with 50 px padding, in a single move.
        assertEquals(listOf(StandInMap.BoundsMove(LatLngBounds(LatLng(54.0, 24.0), LatLng(55.0, 26.0)), 50)), map.cameraMoves)
    }

    @Test
    fun boundsAcrossTheAntimeridianTakeTheShortWayRound() {
        val map = StandInMap()
        shown(MarkerBoundsFragment().apply { markers = LinkedList(listOf("E" to LatLng(-17.0, 179.0), "W" to LatLng(-16.0, -179.0))) }, map)
        // The points are 2 degrees of longitude apart across the 180th meridian, not 358 the long
        // way, so the box runs from 179 east to -179 and its west edge is greater than its east
        // edge.
        assertEquals(listOf(StandInMap.BoundsMove(LatLngBounds(LatLng(-17.0, 179.0), LatLng(-16.0, -179.0)), 50)), map.cameraMoves)
    }
}
