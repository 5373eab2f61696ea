/*
 * Both fields start null and are set after construction, then written as DateFrom and DateTo.
 */
package requests

import com.google.gson.annotations.SerializedName

/** Asks for the sale documents dated within [dateFrom]..[dateTo] (either end may be open). */
class SaleListRequest {
    @SerializedName("DateFrom")
    var dateFrom: String? = null

    @SerializedName("DateTo")
    var dateTo: String? = null
}
