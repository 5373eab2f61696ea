/*
 * Lets the user pick a point on a map dialog and report its coordinates. Once the base class
 * supplies the ready map, setupMap starts location tracking and installs a click listener. Each
 * click replaces the single marker and shows an indefinite snackbar with the coordinates.
 * Confirming that snackbar passes the latitude and longitude to onLatLngPicked, stops location
 * updates and dismisses the dialog.
 */
package app.map

import android.os.RemoteException
import android.view.View
import app.core.LocationTracker
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.google.android.material.snackbar.Snackbar
import lt.evtaro.dagosmanager.R

internal class MapPickerFragment : BaseMapFragment() {

    /**
     * Created only in setupMap, so it stays null if the map never becomes ready; hence the
     * null-safe stop calls.
     */
    private var locationHelper: LocationTracker? = null

    private var selectedMarker: Marker? = null

    var onLatLngPicked: ((lat: Double, lng: Double) -> Unit)? = null

    override fun setupMap() {
        locationHelper = LocationTracker({ }).also {
            it.requestLocationUpdates()
        }
        val map = requireMap()
        val listener = GoogleMap.OnMapClickListener { latlng ->
            val marker = selectedMarker
            // Only one marker is kept: the previous one is removed before the new one is added
            // below.
            if (marker != null) {
                try {
                    marker.remove()
                } catch (e: RemoteException) {
                    throw RuntimeRemoteException(e)
                }
            }
            // With no view, for example after it is destroyed, no snackbar is shown but the marker
            // is still placed.
            view?.let { v ->
                Snackbar.make(v, "${latlng.latitude}, ${latlng.longitude}", Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.btn_confirm, ConfirmListener(this, latlng))
                    .show()
            }
            selectedMarker = requireMap().addMarker(MarkerOptions().position(latlng))
        }
        try {
            map.setOnMapClickListener(listener)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    /**
     * Location updates stop whenever the picker's view goes, however the picker is closed.
     */
    override fun onDestroyView() {
        locationHelper?.stopLocationUpdates()
        super.onDestroyView()
    }

    /**
     * Captures the clicked point so that confirming reports the same coordinates the snackbar text
     * showed.
     */
    private class ConfirmListener(
        private val picker: MapPickerFragment,
        private val latlng: LatLng,
    ) : View.OnClickListener {

        override fun onClick(v: View?) {
            picker.onLatLngPicked?.invoke(latlng.latitude, latlng.longitude)
            // Stopping here ends updates before dismissal, ahead of the onDestroyView stop.
            picker.locationHelper?.stopLocationUpdates()
            picker.dismiss()
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
