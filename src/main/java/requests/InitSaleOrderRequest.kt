/*
 * Gson writes each property under its SerializedName key. Renaming a Kotlin property keeps the
 * wire format, but changing a key string changes it.
 */
package requests

import com.google.gson.annotations.SerializedName

/** Registers a sale order: customer and delivery customer by outer id, items by product outer id. */
class InitSaleOrderRequest(
    @SerializedName("CustomerId") val customerId: String?,
    @SerializedName("CustomerDeliveryId") val customerDeliveryId: String?,
    @SerializedName("Date") val dateCreated: String?,
    @SerializedName("RefDocNo") val refDocNo: String?,
    @SerializedName("PartialDelivery") val partialDelivery: Boolean?,
    @SerializedName("Note") val note: String?,
    @SerializedName("Items") val items: List<Item>
) {
    /**
     * Each item needs a product id, while its quantity may be null.
     */
    class Item(
        @SerializedName("ProductId") val productId: String,
        @SerializedName("Qty") val quantity: Double?
    )
}
