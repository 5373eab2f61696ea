/*
 * The profile fields come from their own capitalised keys, not from Data, and each is null when
 * absent.
 */
package lt.evtaro.datalib.network.models.responses

import com.google.gson.annotations.SerializedName

/** The signed-in user's profile; the avatar is Base64 image bytes. */
class ResponseGetUserProfile : ResponseBase() {
    @SerializedName("Avatar")
    var avatar: String? = null

    @SerializedName("Name")
    var name: String? = null

    @SerializedName("Surname")
    var surname: String? = null
}
