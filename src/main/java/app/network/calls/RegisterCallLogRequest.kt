/*
 * Seven mutable fields Gson writes under their annotated keys; localDate, result and duration are
 * typed Any, so each is written as whatever value it holds, such as a number or a string.
 */
package app.network.calls

import com.google.gson.annotations.SerializedName

/** Registers a finished call (one never opened on the server); the server answers with its id. */
class RegisterCallLogRequest {
    @SerializedName("ClientPhone")
    var clientPhone: String? = null

    @SerializedName("BusinessPhone")
    var businessPhone: String? = null

    @SerializedName("LocalDate")
    var localDate: Any? = null

    @SerializedName("Result")
    var result: Any? = null

    @SerializedName("Duration")
    var duration: Any? = null

    @SerializedName("Title")
    var title: String? = null

    @SerializedName("Text")
    var text: String? = null
}
