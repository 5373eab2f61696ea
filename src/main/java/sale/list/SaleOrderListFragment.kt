/*
 * Lists sale orders through a paged use case and lets only one active sale order be worked on at a
 * time. A row tap and the add button both fetch the active order id in a coroutine tied to the
 * fragment's lifecycle. If another order is active, they show a message. Otherwise a tap opens a
 * choice dialog handled by SaleOrderActionHandler, and the button opens an empty order form.
 */
package sale.list

import androidx.lifecycle.lifecycleScope
import app.admin.OrdersUseCases
import app.filter3.ListFragment
import app.model.EditMode
import app.orderform.SaleOrderFormController
import app.ui.BaseActivity
import app.util.DialogUtils
import dialog.ChoiceDialog
import kotlinx.coroutines.launch
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.orders.SaleOrderForList
import widgets.FloatingButton

class SaleOrderListFragment : ListFragment<SaleOrderForList>() {
	override val itemClass = SaleOrderForList::class.java
	override val title: Any = R.string.title_sale_orders
	override val listUseCase = OrdersUseCases.SaleOrderPagedUseCase()
	override val itemLayout = R.layout.item_ol_sale_order

	override val itemClickListener: ((sale: SaleOrderForList) -> Unit)? = { sale: SaleOrderForList ->
		lifecycleScope.launch {
			// Example: with active id 5, tapping order 7 shows the message, while tapping order 5,
			// or any order when none is active, opens the action dialog.
			val activeSaleOrderId = OrdersUseCases.SaleOrderListUseCase.getActiveSaleOrderId()
			if (activeSaleOrderId != null && sale.innerId != activeSaleOrderId) {      //we have an active sale order, that is not the one clicked
				DialogUtils.showDialog(requireActivity(), R.string.msg_active_order)
			} else {
				showActionDialog(this@SaleOrderListFragment, sale)
			}
		}
	}

	override val fabConfig = FloatingButton<SaleOrderForList>(
		icon = R.drawable.ic_add,
		onSelect = { _ ->
			lifecycleScope.launch {
				val activeSaleOrderId = OrdersUseCases.SaleOrderListUseCase.getActiveSaleOrderId()
				// Unlike a row tap, any active order blocks a new one, even if it is the order
				// being viewed.
				if (activeSaleOrderId != null) {
					DialogUtils.showDialog(requireActivity(), R.string.msg_active_order)
				} else {
					(requireActivity() as BaseActivity).apply {
						replaceFragment(SaleOrderFormController().apply { setFormType(
							EditMode.NEW) })
					}
				}
			}
		}
	)

	companion object {
		fun showActionDialog(saleOrderListFragment: SaleOrderListFragment, sale: SaleOrderForList) {
			ChoiceDialog(
				saleOrderListFragment.requireActivity(),
				titleResId = R.string.title_select,
				onSelected = SaleOrderActionHandler(saleOrderListFragment, sale),
				R.string.title_view, R.string.title_edit_doc, R.string.title_edit_items, R.string.title_delete
			)
		}
	}
}
