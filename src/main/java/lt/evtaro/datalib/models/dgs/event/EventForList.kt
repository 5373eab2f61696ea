/*
 * Adds the linked event type, customer and contact objects to an Event for list display, and makes
 * it Parcelable. Parcelling carries only a marker int, so none of these objects or the Event
 * fields cross the parcel.
 */
package lt.evtaro.datalib.models.dgs.event

import android.os.Parcel
import android.os.Parcelable

import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync

class EventForList : Event(), Parcelable {

    var eventType: EventType? = null
    var customer: CustomerSync? = null
    var contact: ContactSync? = null

    // The name comes from the customer; assigning it is ignored
    override var name: String?
        get() = customer?.name
        set(value) {}

    /**
     * Writes only the int 1. CREATOR reads it back and builds a fresh EventForList whose fields
     * are all defaults.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventForList> {
            override fun createFromParcel(parcel: Parcel): EventForList? {
                // A zero marker gives null. Any non-zero marker, such as the 1 written above,
                // gives an empty instance.
                return if (parcel.readInt() != 0) EventForList() else null
            }

            override fun newArray(size: Int): Array<EventForList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
