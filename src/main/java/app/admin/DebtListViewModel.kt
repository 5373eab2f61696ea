/*
 * Lists a customer's debts from a server call with no database query, through one LiveSource kept
 * for the view model's life.
 */
package app.admin

import app.list.ListFilterBase
import app.remote.CustomerDebtSource
import livedata.LiveSource
import lt.evtaro.datalib.models.dgs.customer.Debt

/**
 * A customer's debts, asked from the server for the customer's outer id
 * (`args_customer_outer_id` of the tab's arguments) on every load.
 */
class DebtListViewModel : ListFilterBase<Debt>() {

    private val debts = LiveSource(apiCaller = CustomerDebtSource().apiCaller)

    override fun loadItems(): LiveSource<List<Debt>> = debts
}
