/*
 * Lists call contacts through the shared list base, fed by the contact list source. Its floating
 * add button opens the customer list screen with a CustomerPickHandler attached, so picking there
 * goes through that handler.
 */
package calls

import app.customer.list.CustomerListScreen
import app.filter3.ListFragmentBase
import lt.evtaro.datalib.models.dgs.customer.call.CallContactForLog
import lt.evtaro.dagosmanager.R
import app.admin.CustomerCallUseCases
import widget.FloatingButton

class CallContactListFragment : ListFragmentBase<CallContactForLog>() {
    override val listUseCase = CustomerCallUseCases.CallContactListSource()

    override val title = R.string.title_contacts
    override val itemClass = CallContactForLog::class.java
    override val fabConfig = FloatingButton<CallContactForLog>(
            R.drawable.ic_add) {
        val activity = activityBase2
        val customerList = CustomerListScreen()
        // The handler is set before the screen is shown, so it is in place for the first pick.
        customerList.pickHandler = CustomerPickHandler(customerList)
        activity.replaceFragment(customerList)
    }
    override val itemLayout = R.layout.item_cl_call_contact
}
