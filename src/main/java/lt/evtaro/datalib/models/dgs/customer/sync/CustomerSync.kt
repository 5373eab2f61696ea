/*
 * Customer entity: its own columns, the flattened address, and two ignored aliases through which
 * the conflict solver reads and writes the real columns.
 */
package lt.evtaro.datalib.models.dgs.customer.sync

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import lt.evtaro.datalib.models.dgs.ModelBase

/** A customer as synced with the server; table `CustomerSync`. */
@Entity
open class CustomerSync : ModelBase(), Parcelable {
    var companyCode: String? = null
    var vatNo: String? = null
    var classificationId: String? = null
    var discountAgreementCatalogId: String? = null
    var paymentTermId: String? = null
    var mine: Int? = null
    var note: String? = null
    var systemNote: String? = null
    var foreColor: String? = null
    var backColor: String? = null

    /**
     * Embedded without a prefix, so the address columns share the table's namespace; an address
     * field named like a customer field would clash.
     */
    @Embedded
    var address: AddressSync? = null

    /** The classification's outer id under the name the conflict solver uses (not a column). */
    @get:Ignore
    var customerClassificationId: String?
        get() = classificationId
        set(value) { classificationId = value }

    /** The payment terms' outer id under the name the conflict solver uses (not a column). */
    @get:Ignore
    var paymentTermsId: String?
        get() = paymentTermId
        set(value) { paymentTermId = value }

    override fun describeContents(): Int = 0

    /**
     * Only the ModelBase identity goes into the parcel; the customer's own columns and the address
     * are not written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(innerId)
        dest.writeString(outerId)
        dest.writeString(code)
        dest.writeString(name)
    }
}
