package lt.evtaro.datalib.network.models.requests

import com.google.gson.annotations.SerializedName

/** Changes a registered contact person, found by its server id. */
class UpdateContactRequest(
    @SerializedName("Id") val id: String?,
    @SerializedName("EMail") val email: String?,
    @SerializedName("Name") val name: String?,
    @SerializedName("Position") val position: String?,
    @SerializedName("Surname") val surname: String?,
    @SerializedName("TelMob") val telMob: String?,
    @SerializedName("IsMain") val isMain: Boolean?
)
