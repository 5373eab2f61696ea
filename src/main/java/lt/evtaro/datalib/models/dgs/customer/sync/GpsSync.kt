package lt.evtaro.datalib.models.dgs.customer.sync

import com.google.gson.annotations.SerializedName

/** GPS position embedded in an address (columns `lat`, `lon`). */
class GpsSync {
    @SerializedName(value = "lat", alternate = ["La"])
    var lat: Double? = null

    @SerializedName(value = "lon", alternate = ["Lo"])
    var lon: Double? = null

    /** The position under the names the map screens use (as members, so no import is needed). */
    var latitude: Double?
        get() = lat
        set(value) { lat = value }
    var longitude: Double?
        get() = lon
        set(value) { lon = value }
}
