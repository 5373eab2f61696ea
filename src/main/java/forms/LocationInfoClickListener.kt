/*
 * When a location form item is clicked and valid, this shows a dialog with its coordinates looked
 * up as one address line. The dialog has Change, View map and Close buttons. Change restarts the
 * item's location listener, and View map gets the latitude and longitude as strings. An invalid
 * item shows nothing.
 */
package forms

import android.location.Geocoder
import android.location.Location
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import ui.binding.ApproxAddressBindingBase as DialogLocationInfoBinding
import dialog.ApplyBindingListener
import dialog.CancelOptionListener
import dialog.OpenMapListener
import input.LocationInputItem
import lt.evtaro.dagosmanager.R
import java.util.Locale

class LocationInfoClickListener(val fragment: FormFragment, val item: LocationInputItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (item.validate()) {
            // The cast assumes a valid item holds a Location.
            val location = item.value as Location
            val activity = fragment.activityBase2
            val latitude = location.latitude.toString()
            val longitude = location.longitude.toString()
            // Passed to the Change button so that pressing it restarts location updates.
            val listener = object : () -> Unit {
                override fun invoke() {
                    item.listener.start()
                }
            }
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(R.string.title_gps_info)
            val view = DialogLocationInfoBinding.inflate(LayoutInflater.from(activity))
            builder.setView(view.root)
            try {
                val addresses = Geocoder(activity, Locale.getDefault())
                        .getFromLocation(latitude.toDouble(), longitude.toDouble(), 1)
                if (addresses?.size == 1) {
                    view.txtApproxAddress.text = addresses!![0].getAddressLine(0)
                } else {
                    view.txtApproxAddress.text = activity.getString(R.string.title_unknown)
                }
            } catch (ex: Exception) {
                // Any geocoder failure, such as no backend or an I/O error, also falls back to the
                // unknown title.
                view.txtApproxAddress.text = activity.getString(R.string.title_unknown)
            }
            builder.setPositiveButton(R.string.btn_change, ApplyBindingListener(listener))
            builder.setNeutralButton(R.string.btn_view_map, OpenMapListener(latitude, longitude, activity))
            builder.setNegativeButton(R.string.btn_close, CancelOptionListener.instance)
            builder.show()
        }
    }
}
