/*
 * An asset decoded by Gson, holding a list of units, each with a location id, location and RFID
 * count. Its outer id is taken from the units rather than its own field. Its Parcelable part
 * writes only a marker int.
 */
package lt.evtaro.datalib.models.dgs.assets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import lt.evtaro.datalib.models.dgs.ModelBase

open class Asset : ModelBase(), Parcelable {

    // The outer id is read from the first unit
    override var outerId: String?
        get() = assetUnits?.firstOrNull()?.outerId
        set(id) {
            // The value goes to the base field, which Gson fills from "Id", but the getter above
            // never reads that field. The getter gives null when Units is null or empty.
            super.outerId = id
        }

    @SerializedName("Units")
    private var assetUnits: List<AssetUnit>? = null

    open class AssetUnit : ModelBase() {
        @SerializedName("LocationId")
        private var locationId: String? = null
        @SerializedName("Location")
        private var location: Location? = null
        @SerializedName("RFIDCount")
        private var rfidCount: Int? = null
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Only this marker is written, so createFromParcel below gives back an Asset with default
        // fields.
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Asset> {
        override fun createFromParcel(source: Parcel): Asset? {
            return if (source.readInt() != 0) Asset() else null
        }

        override fun newArray(size: Int) = arrayOfNulls<Asset>(size)
    }
}
