/*
 * A sale order document that adds only a private local id string.
 */
package lt.evtaro.datalib.models.dgs.orders

class SaleOrderDocument : OrderDocument() {
    private var localId: String? = null
}
