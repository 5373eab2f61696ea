/*
 * Holds a product summary on top of ModelBase that Gson fills from JSON. Pricing nests a Pricing
 * object and group a bare ModelBase. Only pricing and uom are public.
 */
package lt.evtaro.datalib.models.dgs.products

import lt.evtaro.datalib.models.dgs.ModelBase
import com.google.gson.annotations.SerializedName as b_2

open class ProductPartial() : ModelBase() {
    @b_2("Barcode")
    private var barcode: String? = null

    @b_2("Group")
    private var group: ModelBase? = null

    @b_2("StockInfo")
    private var stockInfo: String? = null

    @b_2("Pricing")
    var pricing: Pricing? = null

    @b_2("UoM")
    var uom: String? = null

    @b_2("MOQ")
    private var moq: Double? = null
}
