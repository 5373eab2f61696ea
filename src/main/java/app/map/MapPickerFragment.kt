package app.map

import android.os.RemoteException
import android.view.View
import app.core.LocationTracker
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import lt.evtaro.dagosmanager.R

internal class MapPickerFragment : BaseMapFragment() {

    private var locationHelper: LocationTracker? = null

    private var selectedMarker: k4.c_2? = null

    var onLatLngPicked: ((lat: Double, lng: Double) -> Unit)? = null

    override fun setupMap() {
        locationHelper = LocationTracker { }.also {
            it.requestLocationUpdates()
        }
        val map = requireMap()
        // Each tap removes the previous marker, shows an indefinite snackbar with the coordinates,
        // and places a new marker, so at most one marker is tracked.
        val listener = i4.b_2.a_2 { latlng ->
            val marker = selectedMarker
            if (marker != null) {
                try {
                    marker.a.remove()
                } catch (e: RemoteException) {
                    throw k4.g_2(e)
                }
            }
            view?.let { v ->
                Snackbar.make(v, "${latlng.latitude}, ${latlng.longitude}", Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.btn_confirm, ConfirmListener(this, latlng))
                    .show()
            }
            // Stored after the snackbar so the next tap removes this marker.
            selectedMarker = requireMap().a(k4.d_2().apply { f = latlng })
        }
        try {
            map.a.J(i4.h_2(listener))
        } catch (e: RemoteException) {
            throw k4.g_2(e)
        }
    }

    private class ConfirmListener(
        private val picker: MapPickerFragment,
        private val latlng: LatLng,
    ) : View.OnClickListener {

        /**
         * The callback runs before location updates stop and the dialog closes; a null callback
         * still dismisses.
         */
        override fun onClick(v: View?) {
            picker.onLatLngPicked?.invoke(latlng.latitude, latlng.longitude)
            picker.locationHelper?.stopLocationUpdates()
            picker.dismiss()
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
