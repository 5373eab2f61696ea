/*
 * Turns a tap on a customer row into opening that customer's tab screen in place of the list.
 */
package app.home

import androidx.core.os.bundleOf
import app.contact.action.CustomerNavFragment
import app.customer.list.CustomerListScreen
import lt.evtaro.datalib.models.dgs.customer.CustomerForList

/**
 * Opens a tapped customer of the customer list: the customer's tabs (info, contacts, debts) with
 * its local and server ids.
 */
class CustomerClickHandler(private val list: CustomerListScreen) : (CustomerForList) -> Unit {
    override fun invoke(customer: CustomerForList) {
        list.activityBase.replaceFragment(CustomerNavFragment().apply {
            // The customer's tabs get both its local innerId and its server outerId.
            arguments = bundleOf(
                "args_customer_inner_id" to customer.innerId,
                "args_customer_outer_id" to customer.outerId
            )
        })
    }
}
