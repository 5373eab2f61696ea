/*
 * Models a customer record as Gson reads it: codes, a note, a nested Address, and references to
 * class, discount catalog and payment terms typed as ModelBase. The Parcelable part follows the
 * same marker scheme as the other models here: only the int 1 is written, and CREATOR rebuilds an
 * empty Customer from it, so field values do not cross a Parcel. Address renders itself as one
 * string through formatAddress.
 */
package lt.evtaro.datalib.models.dgs.customer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import lt.evtaro.datalib.models.dgs.ModelBase
import utils.StringUtils.joinNonEmpty as join

class Customer : ModelBase(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Customer> = object : Parcelable.Creator<Customer> {
            override fun createFromParcel(s: Parcel): Customer? =
                if (s.readInt() != 0) {
                    Customer()
                } else null

            override fun newArray(size: Int): Array<Customer?> = arrayOfNulls(size)
        }
    }

    @SerializedName("CompanyCode")
    private var companyCode: String? = null

    @SerializedName("VATNo")
    private var vatNo: String? = null

    @SerializedName("Note")
    private var note: String? = null

    /**
     * This is the only public field, and its type is the nested Address class below, so Gson
     * decodes the JSON Address object into it.
     */
    @SerializedName("Address")
    var address: Address? = null

    /**
     * Declared as the shared ModelBase, so Gson keeps only what ModelBase declares from the nested
     * Class object. The same holds for the next two fields.
     */
    @SerializedName("Class")
    private var classification: ModelBase? = null

    @SerializedName("DiscountAgreementCatalog")
    private var discountAgreementCatalog: ModelBase? = null

    @SerializedName("PaymentTerms")
    private var paymentTerms: ModelBase? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    /**
     * Not Parcelable, and it has no parcel code of its own. Its private fields are filled from
     * JSON.
     */
    class Address {
        @SerializedName("Tel1")
        private var tel1: String? = null

        @SerializedName("Tel2")
        private var tel2: String? = null

        @SerializedName("TelMob")
        private var telMob: String? = null

        @SerializedName("EMail")
        private var email: String? = null

        @SerializedName("Country")
        private var country: ModelBase? = null

        @SerializedName("City")
        private var city: ModelBase? = null

        /**
         * Gson fills this from the nested La and Lo keys. Both values stay null when a key is
         * missing.
         */
        @SerializedName("GPS")
        private var gps: GPS? = null

        @SerializedName("Address")
        private var address: String? = null

        class GPS {
            @SerializedName("La")
            private var lat: Double? = null

            @SerializedName("Lo")
            private var lon: Double? = null
        }

        /**
         * Passes the street text plus the city and country names to joinNonEmpty. A null city or
         * country gives a null argument instead of throwing.
         */
        fun formatAddress(): CharSequence {
            return join(address, city?.name, country?.name)
        }
    }

}
