package requests

import com.google.gson.annotations.SerializedName

/** Changes a registered customer, found by its server id. */
class ModifyCustomerRequest(
    @SerializedName("CustomerId") val customerId: String?,
    @SerializedName("CompanyCode") val companyCode: String?,
    @SerializedName("VATNo") val vatCode: String?,
    @SerializedName("Name") val name: String?,
    @SerializedName("Country") val country: Any?,
    @SerializedName("City") val city: Any?,
    @SerializedName("Street") val street: String?,
    @SerializedName("Region") val region: String?,
    @SerializedName("HouseNo") val houseNumber: String?,
    @SerializedName("Apartment") val apartment: String?,
    @SerializedName("PostCode") val postCode: String?,
    @SerializedName("La") val latitude: Double?,
    @SerializedName("Lo") val longitude: Double?,
    @SerializedName("TelMob") val phone: String?,
    @SerializedName("EMail") val email: String?,
    @SerializedName("Website") val website: String?,
    @SerializedName("ContactPerson") val contactPerson: String?
)
