/*
 * The token comes from its own SessionToken key, not from Data, and is null when absent.
 */
package lt.evtaro.datalib.network.models.responses

import com.google.gson.annotations.SerializedName

/** Reply of the sign-in service: the session token is the whole result. */
class ResponseAuth : ResponseBase() {
    @SerializedName("SessionToken")
    var sessionToken: String? = null
}
