/*
 * Reads the Version key as a nullable Int on top of ResponseBase, so a missing version stays null.
 */
package app.network.responses

import com.google.gson.annotations.SerializedName
import lt.evtaro.datalib.network.models.responses.ResponseBase

/** The latest published app version. */
class ResponseGetAppInfo : ResponseBase() {
    @SerializedName("Version")
    var version: Int? = null
}
