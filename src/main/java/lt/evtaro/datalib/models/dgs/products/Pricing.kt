/*
 * Holds a price block that Gson fills and ProductPartial holds as pricing. Only currency and
 * finalPrice are readable outside the class. The other fields are private and have no accessor.
 */
package lt.evtaro.datalib.models.dgs.products

import com.google.gson.annotations.SerializedName as b_2

class Pricing {
    @b_2("Currency")
    var currency: String? = null

    @b_2("Base")
    private var basePrice: Double? = null

    @b_2("Final")
    var finalPrice: Double? = null

    @b_2("IsSale")
    private var isSale: Boolean? = null

    @b_2("DiscountPercent")
    private var discountPercentage: Int? = null

    @b_2("IsBrutto")
    private var isBrutto: Boolean? = null

    @b_2("BaseProductionCost")
    private var baseProductionCost: Double? = null
}
