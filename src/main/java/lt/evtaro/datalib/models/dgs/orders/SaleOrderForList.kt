/*
 * A sale order row joined with the customer's address view for lists. Its name is read from that
 * customer. Parcelling writes only the int 1, and CREATOR rebuilds a new default SaleOrderForList
 * for a non-zero int, or null for zero.
 */
package lt.evtaro.datalib.models.dgs.orders

import android.os.Parcel
import android.os.Parcelable

import lt.evtaro.datalib.models.dgs.customer.CustomerWithAddressDbView

open class SaleOrderForList : SaleOrderSync() {
    // The name comes from the customer; assigning it is ignored
    override var name: String?
        get() = customer?.name
        set(value) {}

    /**
     * This is the source of name. While it is null, name reads null.
     */
    var customer: CustomerWithAddressDbView? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SaleOrderForList> {
            override fun createFromParcel(parcel: Parcel): SaleOrderForList? {
                return if (parcel.readInt() != 0) SaleOrderForList() else null
            }

            override fun newArray(size: Int): Array<SaleOrderForList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
