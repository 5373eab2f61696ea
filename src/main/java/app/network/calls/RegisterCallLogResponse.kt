/*
 * Reads the CallId key into callId on top of ResponseBase; a missing key leaves it null.
 */
package app.network.calls

import com.google.gson.annotations.SerializedName
import lt.evtaro.datalib.network.models.responses.ResponseBase

/** The server id of the registered call. */
class RegisterCallLogResponse : ResponseBase() {
    @SerializedName("CallId")
    var callId: String? = null
}
