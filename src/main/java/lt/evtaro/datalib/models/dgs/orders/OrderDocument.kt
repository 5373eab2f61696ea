/*
 * An order header that Gson reads from JSON. It adds to ModelBase the ordering customer, a
 * delivery target and a creation date, which is kept as a plain string.
 */
package lt.evtaro.datalib.models.dgs.orders

import lt.evtaro.datalib.models.dgs.ModelBase
import lt.evtaro.datalib.models.dgs.customer.Customer

import com.google.gson.annotations.SerializedName as b_2

open class OrderDocument : ModelBase() {
    @b_2(value = "DeliverTo")
    var customerDelivery: ModelBase? = null

    @b_2("Customer")
    var customer: Customer? = null

    @b_2(value = "Created")
    var dateCreate: String? = null

    /** The document's number: its code (e.g. "PR-0001"). */
    val number: String? get() = code
}
