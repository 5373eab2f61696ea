package app.network.models.requests

import com.google.gson.annotations.SerializedName

/** Signs a user in. */
class LoginRequest(
    @SerializedName("UserName") val username: String?,
    @SerializedName("Password") val password: String?
)
