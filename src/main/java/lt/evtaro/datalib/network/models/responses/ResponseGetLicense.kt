/*
 * Licence reply whose Data maps to LicenseData; a missing payload still yields an object, so
 * getData never returns null.
 */
package lt.evtaro.datalib.network.models.responses

import com.google.gson.annotations.SerializedName

/** Reply of the licence server: the organisation the user's licence belongs to. */
class ResponseGetLicense : ResponseBase() {

    fun getData(): LicenseData = payloadAs<LicenseData>() ?: LicenseData()

    class LicenseData {
        @SerializedName("Name")
        var name: String? = null

        @SerializedName("IssuedTo")
        var issuedTo: String? = null

        // False when the key is absent, as it is in the empty fallback.
        @SerializedName("IsDemo")
        var isDemo: Boolean = false

        @SerializedName("ApiUrl")
        var apiUrl: String? = null

        @SerializedName("MvsApiUrl")
        var mvsApiUrl: String? = null

        // Null, not empty, when the key is absent.
        @SerializedName("Modules")
        var modules: List<String>? = null

        @SerializedName("AdminInfo")
        var adminInfo: String? = null
    }
}
