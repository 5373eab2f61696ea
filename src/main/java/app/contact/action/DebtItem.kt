/*
 * Lists Debt items under the debts title with the item_cl_debt row layout, taking its data from a
 * DebtListViewModel; it overrides no click handler or floating button.
 */
package app.contact.action

import app.admin.DebtListViewModel
import app.filter3.ListFragmentBase
import app.list.ListFilterBase
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.customer.Debt

class DebtItem : ListFragmentBase<Debt>() {

	private val listViewModel = DebtListViewModel()
	override val title: Int
		get() = R.string.title_debts
	override val layoutId: Int
		get() = R.layout.item_cl_debt
	override val itemClass: Class<Debt>
		get() = Debt::class.java
	override val listUseCase: ListFilterBase<Debt>
		get() = listViewModel
}
