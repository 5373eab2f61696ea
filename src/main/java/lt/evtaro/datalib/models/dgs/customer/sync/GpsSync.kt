/*
 * Nullable coordinates that Gson reads under the full or the short key; both stay null when the
 * payload lacks them.
 */
package lt.evtaro.datalib.models.dgs.customer.sync

import com.google.gson.annotations.SerializedName

/** GPS position embedded in an address (columns `lat`, `lon`). */
class GpsSync {
    @SerializedName(value = "lat", alternate = ["La"])
    var lat: Double? = null

    @SerializedName(value = "lon", alternate = ["Lo"])
    var lon: Double? = null
}
