package lt.evtaro.datalib.models.dgs.products.sync

import com.google.gson.annotations.SerializedName as b_2

/**
 * Holds data of all products and groups for sync method
 */
class ProductSyncHolder {
    /**
     * Either list stays null when its key is absent from the sync response.
     */
    @b_2("ProductGroups")
    var productGroups: List<ProductGroupSync>? = null

    @b_2("Products")
    var products: List<ProductSync>? = null
}
