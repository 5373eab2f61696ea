/*
 * Adds to a CallLog row its contact and aliases that have no fields of their own. Parceling writes
 * one JSON string and reads it back, so the rebuilt row carries the same fields.
 */
package lt.evtaro.datalib.models.dgs.customer.call

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Ignore
import com.google.gson.Gson

/**
 * A call log row with its contact, for the call list. It travels to the call form in a Bundle, so
 * it is Parcelable: the whole row (contact included) goes through the parcel as JSON.
 */
class CallLogForList : CallLog(), Parcelable {
    /**
     * Room skips it, but Gson does not, so a contact that has been set rides along in the parcel's
     * JSON.
     */
    @Ignore
    var contact: CallContactForLog? = null

    /** Whether the server has the call; synced rows can no longer be edited. */
    val isSynced: Boolean
        /**
         * Renamed on the JVM because the default getter isSynced() would clash with the one
         * CallLog already declares for synced.
         */
        @JvmName("getIsSynced") get() = synced

    /** The other party's number, by which the call form looks up contacts. */
    val phoneNumber: String? get() = callerPhoneNo

    /** The customer of the call (its innerId). */
    var customerId: Long?
        get() = customerInnerId
        set(value) { customerInnerId = value }

    /** The contact of the call (its innerId). */
    var contactId: Long?
        get() = contactInnerId
        set(value) { contactInnerId = value }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Gson().toJson(this))
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CallLogForList> {
            // Reads the single string writeToParcel wrote; the aliases above have no backing
            // field, so the JSON holds only real fields.
            override fun createFromParcel(parcel: Parcel): CallLogForList =
                Gson().fromJson(parcel.readString(), CallLogForList::class.java)

            override fun newArray(size: Int): Array<CallLogForList?> = arrayOfNulls(size)
        }
    }
}
