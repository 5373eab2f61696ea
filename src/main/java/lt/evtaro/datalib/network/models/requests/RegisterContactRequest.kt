package lt.evtaro.datalib.network.models.requests

import com.google.gson.annotations.SerializedName

/** Registers a contact person of a customer (by the customer's server id). */
class RegisterContactRequest(
    @SerializedName("CustomerId") val customerId: String?,
    @SerializedName("EMail") val email: String?,
    @SerializedName("Name") val name: String?,
    @SerializedName("Position") val position: String?,
    @SerializedName("Note") val note: String?,
    @SerializedName("Fax") val fax: String?,
    @SerializedName("IsLinked") val isLinked: Boolean?
)
