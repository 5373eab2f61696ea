/*
 * Acts as the function a customer list calls when a customer is picked. It pops the customer list
 * off the back stack, and if the screen under it is the call's contact list, opens a new-contact
 * form there. The form is filled with the customer's inner and outer ids and the phone number the
 * contact list was opened with.
 */
package calls

import androidx.core.os.bundleOf
import app.dialog.ContactFormFragment
import app.filter3.ListFragmentBase
import app.model.EditMode
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.customer.CustomerForList
import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync

/**
 * The pick of the customer list opened from the call's contact list: the customer list closes,
 * and the new-contact form opens for the customer with the call's number, as the contacts tab
 * opens it. Once saved, the contact is listed for the call's number and can be picked.
 */
class CustomerPickHandler(private val customerList: ListFragmentBase<CustomerForList>) : (CustomerForList) -> Unit {

    override fun invoke(customer: CustomerForList) {
        val fragments = customerList.parentFragmentManager
        // Popped at once, so the container already holds the screen below when it is looked up on
        // the next line.
        fragments.popBackStackImmediate()
        // If the screen below is not the call's contact list, the pick ends here and no form
        // opens.
        val contacts = fragments.findFragmentById(R.id.fragment_container) as? CallContactListFragment ?: return
        val form = ContactFormFragment()
        form.setFormType(EditMode.NEW)
        form.arguments = bundleOf("form_grouped_item" to ContactSync().apply {
            customerInnerId = customer.innerId
            customerOuterId = customer.outerId
            // The number comes from the contact list's "phone_no" argument; without that argument
            // telMob stays null.
            telMob = contacts.arguments?.getString("phone_no")
        })
        // Opened through the contact list's activity, so the contact list goes on the back stack
        // under the form.
        contacts.activityBase2.replaceFragment(form)
    }
}
