/*
 * data() reads the envelope's payload through payloadAs as a SaleDocument and may return null.
 */
package responses

import lt.evtaro.datalib.models.dgs.orders.SaleDocument
import lt.evtaro.datalib.network.models.responses.ResponseBase

/** One sale document. */
class ResponseGetSale : ResponseBase() {
    fun data(): SaleDocument? = payloadAs<SaleDocument>()
}
