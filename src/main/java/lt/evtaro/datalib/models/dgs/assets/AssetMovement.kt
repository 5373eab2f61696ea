/*
 * One movement of a unit: a date, a quantity and a location id read from JSON, with a Location
 * field next to the id.
 */
package lt.evtaro.datalib.models.dgs.assets

import com.google.gson.annotations.SerializedName

class AssetMovement {


    @SerializedName("Date")
    private var date: String? = null

    @SerializedName("Qty")
    private var quantity: Double? = null

    @SerializedName("LocationId")
    private var locationId: String? = null

    private var location: Location? = null
}
