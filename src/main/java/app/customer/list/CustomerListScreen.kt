/*
 * Supplies the customer list screen with its settings: customer rows drawn with
 * item_cl_customer_list, the customers title, and data taken from a CustomerListViewModel. The
 * floating add button opens an empty CustomerFormFragment in NEW mode.
 */
package app.customer.list

import app.admin.CustomerListViewModel
import app.dialog.CustomerFormFragment
import app.filter3.ListFragmentBase
import app.list.ListFilterBase
import app.model.EditMode
import app.ui.BaseActivity
import app.ui.FloatingButton
import lt.evtaro.datalib.models.dgs.customer.CustomerForList
import lt.evtaro.dagosmanager.R

class CustomerListScreen : ListFragmentBase<CustomerForList>() {

    private val helper: CustomerListViewModel = CustomerListViewModel()

    override val fabConfig: FloatingButton<CustomerForList> = FloatingButton(R.drawable.ic_add) {
        (requireActivity() as BaseActivity).replaceFragment(CustomerFormFragment().apply {
            setFormType(EditMode.NEW)
        })
    }

    override val title: Any = R.string.title_customers

    /**
     * The getter returns the one helper created with this screen, so every read of listUseCase
     * gets the same view model.
     */
    override val listUseCase: ListFilterBase<CustomerForList> get() = helper

    override val itemClass = CustomerForList::class.java

    override val itemLayout: Int = R.layout.item_cl_customer_list

}
