/*
 * data() reads the envelope's payload through payloadAs as a list of SaleItem and may return null.
 */
package responses

import lt.evtaro.datalib.models.dgs.items.SaleItem
import lt.evtaro.datalib.network.models.responses.ResponseBase

/** The items of one sale document. */
class ResponseGetSaleItems : ResponseBase() {
    fun data(): List<SaleItem>? = payloadAs<List<SaleItem>>()
}
