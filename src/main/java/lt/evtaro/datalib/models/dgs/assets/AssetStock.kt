package lt.evtaro.datalib.models.dgs.assets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The quantity of a unit held at a location, decoded by Gson; its Parcelable part writes only a
 * marker int.
 */
class AssetStock : Parcelable {

    @SerializedName("Qty")
    private var quantity: Double? = null
    @SerializedName("LocationId")
    private var locationId: String? = null
    private var location: Location? = null

    constructor()

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Only this flag goes into the parcel, so createFromParcel below gives back an AssetStock
        // with all fields null.
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AssetStock> {
        override fun createFromParcel(source: Parcel): AssetStock? {
            // A nonzero marker gives a new default instance; 0 gives null.
            return if (source.readInt() != 0) AssetStock() else null
        }

        override fun newArray(size: Int) = arrayOfNulls<AssetStock>(size)
    }
}
