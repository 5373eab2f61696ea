/*
 * Holds a file record that Gson fills from JSON keys and that Android can pass through a Parcel.
 * writeToParcel and CREATOR must handle the fields in the same order: id, note, extension, the
 * isMain flag and value, then version. Changing one without the other shifts every later read.
 */
package lt.evtaro.datalib.models.dgs.products

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

class FileInfo(
    @field:b_2("Id") val id: String,
    @field:b_2("Note") var note: String?,
    @field:b_2("Ext") val extension: String?,
    @field:b_2("IsMain") private var isMain: Boolean?,
    @field:b_2("Version") val version: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(note)
        parcel.writeString(extension)
        // A presence flag precedes the value so that null survives the round trip
        val isMain = this.isMain
        if (isMain != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isMain) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FileInfo> = object : Parcelable.Creator<FileInfo> {
            // Reads the fields in write order. Example: isMain false comes back from 1,0 as false,
            // while null comes back from a single 0 as null without reading a second int. Id is
            // asserted non-null.
            override fun createFromParcel(parcel: Parcel) = FileInfo(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<FileInfo>(size)
        }
    }
}
