package lt.evtaro.datalib.models.dgs.products

import lt.evtaro.datalib.models.dgs.products.sync.ProductGroupSync
import lt.evtaro.datalib.models.dgs.products.sync.ProductSync

/**
 * Sync record with its group object attached for list display.
 */
open class ProductForList : ProductSync() {
    var group: ProductGroupSync? = null
}
