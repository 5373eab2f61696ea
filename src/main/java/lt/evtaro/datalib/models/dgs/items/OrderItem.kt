/*
 * Adds to a product its active document, read by Gson from "ActiveDocument", and a derived line
 * total.
 */
package lt.evtaro.datalib.models.dgs.items

import lt.evtaro.datalib.models.dgs.products.ProductPartial

import com.google.gson.annotations.SerializedName as b_2

abstract class OrderItem : ProductPartial() {

    @b_2(value = "ActiveDocument")
    var activeDocument: ActiveDocument? = null

    private var documentId: String? = null

    /**
     * Quantity times final price, with a missing value taken as 0.0. For example, 3.0 × 2.5 gives
     * 7.5, and no document gives 0.0.
     */
    val totalPrice: Double
        get() = (activeDocument?.quantity ?: 0.0) * (pricing?.finalPrice ?: 0.0)
}
