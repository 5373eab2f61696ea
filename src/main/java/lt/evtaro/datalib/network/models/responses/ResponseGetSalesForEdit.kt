/*
 * Data is read as a SaleDocument list; missing or null Data gives an empty list.
 */
package lt.evtaro.datalib.network.models.responses

import lt.evtaro.datalib.models.dgs.orders.SaleDocument

/** The sale documents of a date range. */
class ResponseGetSalesForEdit : ResponseBase() {
    fun documents(): List<SaleDocument> = payloadAs<List<SaleDocument>>() ?: emptyList()
}
