/*
 * Gson target for the decoded customer payload: each capitalised key fills one list, reference
 * data and customers alike, and the case must match because no alternate names are declared.
 */
package lt.evtaro.datalib.models.dgs.customer.sync

import com.google.gson.annotations.SerializedName

/**
 * The customer sync payload (after Base64 and GZIP): the reference lists, then customers and their
 * contacts. A list stays null when its key is absent.
 */
class CustomerApiDataSyncHolder {
    @SerializedName("Countries")
    var countries: List<CountrySync>? = null

    @SerializedName("Cities")
    var cities: List<CitySync>? = null

    @SerializedName("Classifications")
    var classifications: List<ClassificationSync>? = null

    @SerializedName("DiscountAgreementCatalogs")
    var discountAgreementCatalogs: List<DiscountAgreementCatalogSync>? = null

    @SerializedName("PaymentTerms")
    var paymentTerms: List<PaymentTermsSync>? = null

    @SerializedName("Customers")
    var customers: List<CustomerSync>? = null

    /**
     * Contacts come as a flat list beside the customers, not nested inside them.
     */
    @SerializedName("Contacts")
    var contacts: List<ContactSync>? = null
}
