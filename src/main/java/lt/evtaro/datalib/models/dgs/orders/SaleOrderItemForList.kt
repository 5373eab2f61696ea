/*
 * An order line row with its product attached. The unit price and the line total both come from
 * the product's final price. Parcelling carries only a marker int, so the product and quantity are
 * lost across a parcel.
 */
package lt.evtaro.datalib.models.dgs.orders

import android.os.Parcel
import android.os.Parcelable

import lt.evtaro.datalib.models.dgs.products.sync.ProductSync

class SaleOrderItemForList : SaleOrderItemSync(), Parcelable {

    var product: ProductSync? = null

    override fun describeContents(): Int = 0

    /** The product's final price, the unit price of this line. */
    val price: Double? get() = product?.finalPrice

    /**
     * Quantity times the product's final price, with missing values taken as 0.0. For example,
     * quantity 2.0 at 4.5 gives 9.0. With no product this gives 0.0, while price gives null.
     */
    val totalPrice: Double
        get() = (quantity ?: 0.0) * (product?.finalPrice ?: 0.0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SaleOrderItemForList> {
            override fun createFromParcel(parcel: Parcel): SaleOrderItemForList? {
                // A non-zero marker returns a line with no product, quantity or ids.
                return if (parcel.readInt() != 0) SaleOrderItemForList() else null
            }

            override fun newArray(size: Int): Array<SaleOrderItemForList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
