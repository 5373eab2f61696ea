/*
 * A reduced customer shape that Gson reads from short JSON keys such as Addr, RegCode and HC. Here
 * address, city and country are plain strings rather than references. It has no methods or parcel
 * support, and all its fields are private.
 */
package lt.evtaro.datalib.models.dgs.customer

import com.google.gson.annotations.SerializedName
import lt.evtaro.datalib.models.dgs.ModelBase

class CustomerPartial : ModelBase() {
    @SerializedName("Addr")
    private var address: String? = null

    @SerializedName("City")
    private var city: String? = null

    @SerializedName("Country")
    private var country: String? = null

    @SerializedName("RegCode")
    private var regCode: String? = null

    @SerializedName("HC")
    private var hc: Int? = null
}
