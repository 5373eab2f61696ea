/*
 * Reads Data as one Product; missing or JSON-null Data throws instead of returning null.
 */
package lt.evtaro.datalib.network.models.responses

import lt.evtaro.datalib.models.dgs.products.Product

/** One product found by its outer id. */
class ResponseFindProduct : ResponseBase() {
    fun getData(): Product = payloadAs<Product>() ?: throw IllegalStateException("Product == null")
}
