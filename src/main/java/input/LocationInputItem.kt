/*
 * Keeps the last known Location and mirrors it as text in textLive. Both the tracker callback and
 * the value setter update that same field.
 */
package input

import android.location.Location
import app.core.LocationTracker
import app.input.InputItemBase
import lt.evtaro.dagosmanager.R

/**
 * A form's position: [listener] follows the device's location while running and keeps the last
 * fix as the value, shown as "latitude, longitude".
 */
class LocationInputItem(override val titleRes: Int, value: Location? = null) : InputItemBase<Location>(value) {

    private var location: Location? = value

    /**
     * A null fix is ignored, so the previous location and its text stay in place.
     */
    val listener = LocationTracker({ fix ->
        if (fix != null) {
            location = fix
            // Uses postValue, so the update is safe to make from any thread.
            textLive.postValue("${fix.latitude}, ${fix.longitude}")
        }
    })

    override var value: Any?
        get() = location
        set(v) {
            location = v as Location?
            textLive.postValue(location?.let { "${it.latitude}, ${it.longitude}" })
        }

    /**
     * Becomes valid once any fix or value is set, and setting null makes it invalid again.
     */
    override val isValid: Boolean get() = location != null

    override val layoutRes: Int = R.layout.item_input_gps
}
