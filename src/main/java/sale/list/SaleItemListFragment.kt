/*
 * Shows sale items in the shared list fragment, giving only the item class, title, row layout and
 * use case, with no click listener overridden.
 */
package sale.list

import app.admin.OrdersUseCases
import app.filter3.ListFragmentBase
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.items.SaleItem

class SaleItemListFragment : ListFragmentBase<SaleItem>() {
	override val itemClass = SaleItem::class.java
	override val title = R.string.title_ordered_items
	override val listUseCase = OrdersUseCases.SaleItemListUseCase()
	override val itemLayout = R.layout.item_ol_sale_item
}
