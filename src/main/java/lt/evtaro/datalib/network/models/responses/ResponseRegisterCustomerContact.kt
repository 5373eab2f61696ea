/*
 * The new contact's id comes from its own Id key, not from Data.
 */
package lt.evtaro.datalib.network.models.responses

import com.google.gson.annotations.SerializedName

/** The server id of the registered contact. */
class ResponseRegisterCustomerContact : ResponseBase() {
    @SerializedName("Id")
    var id: String? = null
}
