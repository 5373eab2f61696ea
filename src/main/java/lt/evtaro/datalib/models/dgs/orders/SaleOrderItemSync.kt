package lt.evtaro.datalib.models.dgs.orders

/**
 * Sync row linking an order to a product by inner ids.
 */
open class SaleOrderItemSync(var orderInnerId: Long? = null, var productInnerId: Long? = null, var quantity: Double? = null) {
    /**
     * Starts at 0 until a real id is assigned.
     */
    var innerId: Long = 0
}
