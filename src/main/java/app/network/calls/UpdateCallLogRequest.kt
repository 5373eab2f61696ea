/*
 * Five mutable fields Gson writes under their annotated keys; result and duration, typed Any, are
 * written as whatever value they hold.
 */
package app.network.calls

import com.google.gson.annotations.SerializedName

/** Completes a call the server knows by [callId]: its result, duration and notes. */
class UpdateCallLogRequest {
    @SerializedName("CallId")
    var callId: String? = null

    @SerializedName("Result")
    var result: Any? = null

    @SerializedName("Duration")
    var duration: Any? = null

    @SerializedName("Title")
    var title: String? = null

    @SerializedName("Text")
    var text: String? = null
}
