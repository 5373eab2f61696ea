package calls

import app.filter3.ListFragmentBase
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.customer.CustomerForList
import lt.evtaro.datalib.models.dgs.customer.call.CallContactForLog

/**
 * The pick of the customer list opened from the call's contact list: the customer list closes,
 * and the contact list below it gets the customer as its choice, with no contact person, so the
 * call is written to the customer alone.
 */
class CustomerPickHandler(private val customerList: ListFragmentBase<CustomerForList>) : (CustomerForList) -> Unit {

    override fun invoke(customer: CustomerForList) {
        val fragments = customerList.parentFragmentManager
        fragments.popBackStackImmediate()
        val contacts = fragments.findFragmentById(R.id.fragment_container) as? CallContactListFragment ?: return
        contacts.onItemClicked(CallContactForLog().apply {
            this.customer = customer
            customerInnerId = customer.innerId
            customerOuterId = customer.outerId
            name = customer.name
        })
    }
}
