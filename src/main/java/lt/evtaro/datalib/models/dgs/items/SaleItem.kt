/*
 * Wire line of a sale: ModelBase holds the product's identity, and the unit, pricing,
 * active-document block and total come from capitalised keys, each null when absent.
 */
package lt.evtaro.datalib.models.dgs.items

import com.google.gson.annotations.SerializedName
import lt.evtaro.datalib.models.dgs.ModelBase
import lt.evtaro.datalib.models.dgs.products.Pricing

/**
 * One line of a sale document as the API sends it (a wire type, not stored locally): the product's
 * code and name, its unit, pricing, the quantity on the document and the line total.
 */
class SaleItem : ModelBase() {
    @SerializedName("UoM")
    var unit: String? = null

    @SerializedName("Pricing")
    var pricing: Pricing? = null

    @SerializedName("ActiveDocument")
    var activeDocument: ActiveDocument? = null

    @SerializedName("Total")
    var total: Double? = null
}
