/*
 * Lists sale documents in the shared list fragment by supplying the item class, title, row layout
 * and loading use case. Tapping a row replaces the screen with the order info fragment, passing
 * the document's outer id and its customer's outer id.
 */
package sale.list

import androidx.core.os.bundleOf
import app.admin.OrdersUseCases
import app.filter3.ListFragmentBase
import app.list.ListFilterBase
import app.nav.orders.OrderInfoNavFragmentFactory
import app.ui.BaseActivity
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.orders.SaleDocument

class SaleDocumentListFragment : ListFragmentBase<SaleDocument>() {
	override val itemClass = SaleDocument::class.java
	override val title = R.string.title_sales
	override val itemLayout = R.layout.item_ol_sale
	override val listUseCase: ListFilterBase<SaleDocument> = OrdersUseCases.SaleDocumentListUseCase()

	override val itemClickListener: ((SaleDocument) -> Unit)? = { sale: SaleDocument ->
		(requireActivity() as BaseActivity).replaceFragment(OrderInfoNavFragmentFactory().apply {
			// When the document has no customer, the customer id is put in the bundle as null, so
			// the receiving fragment must accept a missing value.
			arguments = bundleOf(
				"args_order_outer_id" to sale.outerId,
				"args_customer_outer_id" to sale.customer?.outerId,
			)
		})
	}
}
