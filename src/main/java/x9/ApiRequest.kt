package x9

import com.google.gson.annotations.SerializedName

/** A typed query of the DGS service; type 0 asks for the event types. */
class ApiRequest(
    @SerializedName("Type") val type: Int
)
