/*
 * Shows a list of titled positions as markers joined by a blue geodesic polyline, then moves the
 * camera to fit them. The markers list must be set before the map becomes ready; when it is null
 * or empty, nothing is drawn. setupMap makes one pass over the list, adding each marker, extending
 * the polyline and growing a latitude range and a longitude range that may wrap across the
 * antimeridian. It then adds the polyline and moves the camera to the resulting bounds with
 * padding.
 */
package app.map

import android.graphics.Color
import android.os.RemoteException
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.gms.maps.model.LatLngBounds
import java.util.LinkedList
import java.util.Objects
import kotlin.math.max
import kotlin.math.min

internal class MarkerBoundsFragment : BaseMapFragment() {

    var markers: LinkedList<Pair<String, LatLng>>? = null

    override fun setupMap() {
        if (markers == null || markers!!.isEmpty()) {
            return
        }
        val polyline = PolylineOptions()
        polyline.width(5f)
        polyline.color(Color.BLUE)
        polyline.geodesic(true)
        var latMin = Double.POSITIVE_INFINITY
        var latMax = Double.NEGATIVE_INFINITY
        // NaN marks that no longitude has been seen yet; the first point sets both edges to its
        // longitude.
        var lngL = Double.NaN
        var lngR = Double.NaN
        markers?.forEach { (markerTitle, markerPos) ->
            polyline.add(markerPos)
            latMin = min(latMin, markerPos.latitude)
            latMax = max(latMax, markerPos.latitude)
            val longitude = markerPos.longitude
            if (lngL.isNaN()) {
                lngR = longitude
                lngL = lngR
            } else {
                // When l2r is false, the range wraps the antimeridian, e.g. lngL=170 and lngR=-170
                // cover 170..180 and -180..-170.
                val l2r = lngL <= lngR
                if ((l2r && lngL <= longitude && longitude <= lngR) || (!l2r && (lngL <= longitude || longitude <= lngR))) {
                    // longitude is in range
                } else {
                    // widen the range towards the nearer edge, going around the antimeridian if shorter
                    val distanceToL = ((lngL - longitude + 360.0) % 360.0)
                    // For example, with range 10..20 and longitude 30, distanceToL =
                    // (10-30+360)%360 = 340 and distanceToR = (30-20+360)%360 = 10, so lngR moves
                    // to 30.
                    val distanceToR = ((longitude - lngR + 360.0) % 360.0)
                    // On equal distances, the right edge is the one moved.
                    if (distanceToL < distanceToR) {
                        lngL = longitude
                    } else {
                        lngR = longitude
                    }
                }
            }
            requireMap().addMarker(MarkerOptions().apply {
                position(requireNotNull(markerPos) { "latlng cannot be null - a position is required." })
                title(markerTitle)
            })
        }
        val map = requireMap()
        try {
            Objects.requireNonNull(map.addPolyline(polyline), "null reference")
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        check(!lngL.isNaN()) { "no included points" }
        // A wrapped range gives a southwest longitude greater than the northeast one, which
        // LatLngBounds treats as a box crossing the antimeridian.
        val bounds = LatLngBounds(LatLng(latMin, lngL), LatLng(latMax, lngR))
        val cameraUpdate = try {
            // 50 is the padding in pixels kept between the bounds and the map edges.
            Objects.requireNonNull(CameraUpdateFactory.newLatLngBounds(bounds, 50), "null reference")
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
        val cameraMap = requireMap()
        try {
            cameraMap.moveCamera(cameraUpdate)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
