/*
 * A Room entity for a sale order, storing the customer references and order details as plain
 * values on top of ModelBase. It is Parcelable only as a marker: writeToParcel writes the int 1,
 * and CREATOR returns a fresh SaleOrderSync for a non-zero int and null for zero.
 */
package lt.evtaro.datalib.models.dgs.orders

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import lt.evtaro.datalib.models.dgs.ModelBase

@Entity
open class SaleOrderSync : ModelBase(), Parcelable {
    /**
     * This is a plain Long. No foreign key is declared, so Room does not check it against
     * customers.
     */
    var customerId: Long? = null
    var customerDeliveryId: Long? = null
    var partialDelivery: Boolean? = null
    var refDocNo: String? = null
    var dateCreated: String? = null
    var note: String? = null

    /** The order's number on the server (its outer id); null while the order is only local. */
    val number: String? get() = outerId

    /**
     * A return of 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SaleOrderSync> {
            override fun createFromParcel(parcel: Parcel): SaleOrderSync? {
                return if (parcel.readInt() != 0) SaleOrderSync() else null
            }

            override fun newArray(size: Int): Array<SaleOrderSync?> {
                return arrayOfNulls(size)
            }
        }
    }
}
