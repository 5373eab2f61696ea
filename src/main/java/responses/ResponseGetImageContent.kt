/*
 * Gson fills both fields from the Content and Version keys; a missing key leaves null.
 */
package responses

import com.google.gson.annotations.SerializedName
import lt.evtaro.datalib.network.models.responses.ResponseBase

/** A stored image as Base64, with its version. */
class ResponseGetImageContent : ResponseBase() {
    @SerializedName("Content")
    var content: String? = null

    @SerializedName("Version")
    var version: String? = null
}
