package lt.evtaro.datalib.models.dgs.products

import lt.evtaro.datalib.models.dgs.products.sync.ProductGroupSync
import lt.evtaro.datalib.models.dgs.products.sync.ProductSync

/**
 * Sync record with its group object attached for list display.
 */
open class ProductForList : ProductSync() {
    var group: ProductGroupSync? = null

    /** The price the list shows: the final price of the synced product. */
    val price: Double? get() = finalPrice

    /**
     * The barcode the list shows; the synced product table has no barcode column, so a row read
     * from the database has none (the server's product lookup carries it, see [Product.barcode]).
     */
    @Transient var barcode: String? = null
}
