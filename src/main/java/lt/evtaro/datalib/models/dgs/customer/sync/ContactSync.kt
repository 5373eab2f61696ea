/*
 * Contact entity whose Parcelable code writes the ModelBase fields and then its own, in the fixed
 * order the CREATOR reads them back. Subclasses inherit the columns and the parcel code, but the
 * CREATOR always builds a plain ContactSync.
 */
package lt.evtaro.datalib.models.dgs.customer.sync

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import lt.evtaro.datalib.models.dgs.ModelBase

/**
 * A customer's contact person; table `ContactSync`. Parcelable with every column, as the contact
 * form receives it in its arguments.
 */
@Entity
open class ContactSync : ModelBase(), Parcelable {
    var customerOuterId: String? = null
    var surname: String? = null
    var position: String? = null
    /**
     * 1 marks the customer's main contact; because the field is nullable, a missing value counts
     * as neither.
     */
    var main: Int? = null
    var telMob: String? = null
    var email: String? = null
    /**
     * Local id of the customer row, which CallContactForLog exposes as customerId.
     */
    var customerInnerId: Long? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(innerId)
        dest.writeString(outerId)
        dest.writeString(code)
        dest.writeString(name)
        dest.writeString(customerOuterId)
        dest.writeString(surname)
        dest.writeString(position)
        // writeValue stores a type tag with the value, so a null main survives the round trip,
        // which writeInt could not carry.
        dest.writeValue(main)
        dest.writeString(telMob)
        dest.writeString(email)
        dest.writeValue(customerInnerId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactSync> = object : Parcelable.Creator<ContactSync> {
            // Each read must match the write above in position and type; a new field has to go in
            // at the same place in both.
            override fun createFromParcel(source: Parcel): ContactSync = ContactSync().apply {
                innerId = source.readLong()
                outerId = source.readString()
                code = source.readString()
                name = source.readString()
                customerOuterId = source.readString()
                surname = source.readString()
                position = source.readString()
                main = source.readValue(Int::class.java.classLoader) as Int?
                telMob = source.readString()
                email = source.readString()
                customerInnerId = source.readValue(Long::class.java.classLoader) as Long?
            }

            override fun newArray(size: Int): Array<ContactSync?> = arrayOfNulls(size)
        }
    }
}
