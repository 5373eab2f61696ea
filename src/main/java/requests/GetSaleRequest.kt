package requests

import com.google.gson.annotations.SerializedName

/** Asks for one sale document by its outer id. */
class GetSaleRequest(
    @SerializedName("Id") val outerId: String?
)
