package lt.evtaro.datalib.network.models.requests

import com.google.gson.annotations.SerializedName

/** Changes a registered contact person, found by its server id. */
class UpdateContactRequest(
    @SerializedName("Id") val id: String?,
    @SerializedName("EMail") val email: String?,
    @SerializedName("Name") val name: String?,
    @SerializedName("Position") val position: String?,
    @SerializedName("Note") val note: String?,
    @SerializedName("Fax") val fax: String?,
    @SerializedName("IsLinked") val isLinked: Boolean?
)
