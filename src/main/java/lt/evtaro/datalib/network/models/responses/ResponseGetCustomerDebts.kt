/*
 * Data is read as a Debt list; missing or null Data gives an empty list.
 */
package lt.evtaro.datalib.network.models.responses

import lt.evtaro.datalib.models.dgs.customer.Debt

/** A customer's unpaid documents. */
class ResponseGetCustomerDebts : ResponseBase() {
    fun getDebts(): List<Debt> = payloadAs<List<Debt>>() ?: emptyList()
}
