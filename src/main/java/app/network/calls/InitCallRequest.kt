/*
 * Three mutable fields Gson writes under their annotated keys; localDate, typed Any, is written as
 * whatever value it holds.
 */
package app.network.calls

import com.google.gson.annotations.SerializedName

/** Opens a call log on the server as a call starts; the server answers with the call's id. */
class InitCallRequest {
    @SerializedName("ClientPhone")
    var clientPhone: String? = null

    @SerializedName("BusinessPhone")
    var businessPhone: String? = null

    @SerializedName("LocalDate")
    var localDate: Any? = null
}
