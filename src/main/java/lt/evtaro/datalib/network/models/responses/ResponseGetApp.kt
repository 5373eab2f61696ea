/*
 * The APK text comes from its own Apk key, not from Data.
 */
package lt.evtaro.datalib.network.models.responses

import com.google.gson.annotations.SerializedName

/** The APK of the asked version, Base64. */
class ResponseGetApp : ResponseBase() {
    @SerializedName("Apk")
    var apk: String? = null
}
