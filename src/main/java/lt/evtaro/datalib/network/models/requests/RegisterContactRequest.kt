package lt.evtaro.datalib.network.models.requests

import com.google.gson.annotations.SerializedName

/** Registers a contact person of a customer (by the customer's server id). */
class RegisterContactRequest(
    @SerializedName("CustomerId") val customerId: String?,
    @SerializedName("EMail") val email: String?,
    @SerializedName("Name") val name: String?,
    @SerializedName("Position") val position: String?,
    @SerializedName("Surname") val surname: String?,
    @SerializedName("TelMob") val telMob: String?,
    @SerializedName("IsMain") val isMain: Boolean?
)
