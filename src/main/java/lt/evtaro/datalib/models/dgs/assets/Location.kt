package lt.evtaro.datalib.models.dgs.assets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import lt.evtaro.datalib.models.dgs.ModelBase

/**
 * A location decoded by Gson, with an IsMy flag, the responsible person's id, and child locations
 * under "Locations", so locations can nest as a tree of any depth.
 */
class Location : ModelBase(), Parcelable {
    @SerializedName("IsMy")
    private var isMy: Boolean? = null

    @SerializedName("ResponsibleId")
    private var responsiblePersonId: String? = null
    /**
     * Nothing in this class fills the Person object from ResponsibleId.
     */
    private var responsiblePerson: Person? = null

    @SerializedName("Locations")
    private var locations: List<Location>? = null

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Only the marker is written, so child locations and all fields are not carried; reading
        // it back gives a Location with null fields.
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(source: Parcel): Location? {
            return if (source.readInt() != 0) Location() else null
        }

        override fun newArray(size: Int) = arrayOfNulls<Location>(size)
    }
}
