package requests

import com.google.gson.annotations.SerializedName

/** Asks for the signed-in user's profile; [detail] says how much (2: with the avatar). */
class UserProfileRequest(
    @SerializedName("Detail") val detail: Int
)
