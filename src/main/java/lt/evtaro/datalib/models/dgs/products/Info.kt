/*
 * Holds a nullable name/value row with style, border and image fields that Gson fills from JSON.
 * It is Parcelable, but a parcel carries only a marker. Unparcelling therefore yields a new Info
 * whose properties are all null.
 */
package lt.evtaro.datalib.models.dgs.products

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

class Info() : Parcelable {
    @b_2("Name")
    var name: String? = null

    @b_2("Value")
    var value: String? = null

    @b_2("Type")
    var type: String? = null

    @b_2("GroupId")
    var groupId: String? = null

    @b_2("ValueStyleFore")
    private var valueStyleFore: String? = null

    @b_2("ValueStyleBack")
    private var valueStyleBack: String? = null

    @b_2("NameStyleFore")
    var nameStyleFore: String? = null

    @b_2("NameStyleBack")
    var nameStyleBack: String? = null

    @b_2("Borders")
    var borders: String? = null

    @b_2("ImageId")
    private var imageId: String? = null

    // Only a presence marker is parcelled; the properties are not
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Info> = object : Parcelable.Creator<Info> {
            // A non-zero marker gives a fresh Info and zero gives null. Because writeToParcel
            // writes 1 unconditionally, reading back its output gives an empty Info, never null.
            override fun createFromParcel(parcel: Parcel) = if (parcel.readInt() != 0) Info() else null

            override fun newArray(size: Int) = arrayOfNulls<Info>(size)
        }
    }
}
