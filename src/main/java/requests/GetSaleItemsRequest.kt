package requests

import com.google.gson.annotations.SerializedName

/** Asks for the items of one sale document by its outer id. */
class GetSaleItemsRequest(
    @SerializedName("Id") val outerId: String?
)
