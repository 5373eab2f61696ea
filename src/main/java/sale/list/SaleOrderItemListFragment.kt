/*
 * Lists sale order items in the shared list fragment from the item class, title, row layout and
 * use case. It reuses the ordered-items title that the sale item list also uses.
 */
package sale.list

import app.admin.OrdersUseCases
import app.filter3.ListFragmentBase
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.orders.SaleOrderItemForList

class SaleOrderItemListFragment : ListFragmentBase<SaleOrderItemForList>() {
	override val itemClass = SaleOrderItemForList::class.java
	override val title = R.string.title_ordered_items
	override val listUseCase = OrdersUseCases.SaleOrderItemListUseCase()
	override val itemLayout = R.layout.item_ol_order_item
}
