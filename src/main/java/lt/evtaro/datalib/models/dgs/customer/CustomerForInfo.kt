/*
 * Extends the list model with classification, discount agreement catalog and payment terms, typed
 * as their Sync classes. It overrides the parent's parcel code with the same marker scheme: only
 * the int 1 is written, and CREATOR returns a fresh CustomerForInfo for any nonzero int. As a
 * result, the three extra fields and all inherited ones arrive at their defaults.
 */
package lt.evtaro.datalib.models.dgs.customer

import android.os.Parcel
import android.os.Parcelable
import lt.evtaro.datalib.models.dgs.customer.sync.ClassificationSync
import lt.evtaro.datalib.models.dgs.customer.sync.DiscountAgreementCatalogSync
import lt.evtaro.datalib.models.dgs.customer.sync.PaymentTermsSync

class CustomerForInfo: CustomerForList() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomerForInfo> = object : Parcelable.Creator<CustomerForInfo> {

            override fun createFromParcel(s: Parcel): CustomerForInfo? =
                if (s.readInt() != 0) {
                    CustomerForInfo()
                } else null

            override fun newArray(size: Int): Array<CustomerForInfo?> = arrayOfNulls(size)
        }
    }

    var classification: ClassificationSync? = null
    var discountAgreementCatalog: DiscountAgreementCatalogSync? = null
    var paymentTerms: PaymentTermsSync? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0
}
