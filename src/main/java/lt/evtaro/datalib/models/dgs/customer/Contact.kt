/*
 * Models a customer contact that Gson fills from the JSON keys named in the @SerializedName
 * annotations, and that can be passed through an Android Parcel. Parceling carries only a marker:
 * writeToParcel writes the int 1, and CREATOR turns any nonzero int into a new, empty Contact, so
 * none of the five fields is carried across.
 */
package lt.evtaro.datalib.models.dgs.customer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import lt.evtaro.datalib.models.dgs.ModelBase

class Contact : ModelBase(), Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Contact> = object : Parcelable.Creator<Contact> {

            // Returns null when the marker is 0. Because writeToParcel here always writes 1, a
            // Contact written by this class always reads back as a fresh instance.
            override fun createFromParcel(s: Parcel): Contact? =
                if (s.readInt() != 0) {
                    Contact()
                } else null

            override fun newArray(size: Int): Array<Contact?> = arrayOfNulls(size)
        }
    }

    @SerializedName("Surname")
    private var surname: String? = null

    @SerializedName("Position")
    private var position: String? = null

    @SerializedName("EMail")
    private var email: String? = null

    @SerializedName("TelMob")
    private var telMob: String? = null

    @SerializedName("IsMain")
    private var isMain: Boolean? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

}
