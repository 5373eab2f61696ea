/*
 * Passes the handler's order to the use case that deletes the sale order and its items.
 */
package sale.list

import app.admin.OrdersUseCases

suspend fun SaleOrderActionHandler.deleteSaleOrder() {
	OrdersUseCases.deleteSaleOrderAndItems(order)
}
