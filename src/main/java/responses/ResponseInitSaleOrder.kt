/*
 * data() passes the inherited data through, null included, without throwing.
 */
package responses

import lt.evtaro.datalib.network.models.responses.ResponseBase

/** The outer id the server gave the registered sale order. */
class ResponseInitSaleOrder : ResponseBase() {
    fun data(): String? = data
}
