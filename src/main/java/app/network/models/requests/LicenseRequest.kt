package app.network.models.requests

import com.google.gson.annotations.SerializedName

/** Asks the licence server for the licence of a user. */
class LicenseRequest(
    @SerializedName("UserName") val username: String?,
    @SerializedName("Password") val password: String?
)
