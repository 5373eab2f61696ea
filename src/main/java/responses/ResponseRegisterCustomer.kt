/*
 * Gson fills customerId from CustomerId; id only reads it back, so both are null together.
 */
package responses

import com.google.gson.annotations.SerializedName
import lt.evtaro.datalib.network.models.responses.ResponseBase

/** The server id of the registered customer. */
class ResponseRegisterCustomer : ResponseBase() {
    @SerializedName("CustomerId")
    var customerId: String? = null

    val id: String? get() = customerId
}
