/*
 * Pairs a reminder with a CustomerSync and makes the pair Parcelable. Parceling writes only the
 * int 1, and CREATOR answers any nonzero int with a new, empty CustomerReminderForList. Neither
 * the inherited reminder fields nor customer cross the Parcel.
 */
package lt.evtaro.datalib.models.dgs.customer

import android.os.Parcel
import android.os.Parcelable
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync

class CustomerReminderForList: CustomerReminder(), Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CustomerReminderForList> = object : Parcelable.Creator<CustomerReminderForList> {

            override fun createFromParcel(s: Parcel): CustomerReminderForList? =
                if (s.readInt() != 0) {
                    CustomerReminderForList()
                } else null

            override fun newArray(size: Int): Array<CustomerReminderForList?> = arrayOfNulls(size)
        }
    }

    var customer: CustomerSync? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
