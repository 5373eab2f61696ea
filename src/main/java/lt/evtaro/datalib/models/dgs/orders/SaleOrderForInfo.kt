/*
 * Adds the delivery customer's address view to a SaleOrderForList. Its parcelling mirrors the
 * parent's: only the int 1 is written, and CREATOR returns a new default SaleOrderForInfo for a
 * non-zero int, or null otherwise.
 */
package lt.evtaro.datalib.models.dgs.orders

import android.os.Parcel
import android.os.Parcelable

import lt.evtaro.datalib.models.dgs.customer.CustomerWithAddressDbView

class SaleOrderForInfo : SaleOrderForList() {

    var customerDelivery: CustomerWithAddressDbView? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    /**
     * Android looks up the static CREATOR field. Without this one, the inherited field would
     * unparcel a plain SaleOrderForList.
     */
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SaleOrderForInfo> {
            override fun createFromParcel(parcel: Parcel): SaleOrderForInfo? {
                return if (parcel.readInt() != 0) SaleOrderForInfo() else null
            }

            override fun newArray(size: Int): Array<SaleOrderForInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
