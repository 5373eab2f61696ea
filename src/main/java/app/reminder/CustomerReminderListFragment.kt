/*
 * Lists customer reminders. A floating button opens an empty reminder form in NEW mode, and
 * tapping a row opens a choice dialog whose selection is handled by a ReminderMenuHandler for that
 * row.
 */
package app.reminder

import app.admin.ReminderListViewModel
import app.filter3.ListFragmentBase
import app.list.ListFilterBase
import app.model.EditMode
import app.ui.FloatingButton
import dialog.ChoiceDialog
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.customer.CustomerReminderForList

class CustomerReminderListFragment : ListFragmentBase<CustomerReminderForList>() {

    override val fabConfig = FloatingButton<CustomerReminderForList>(
        iconResource = R.drawable.ic_add,
        action = {
            CustomerReminderFormFragment().apply {
                setFormType(EditMode.NEW)
                // The list's own activity shows the form; inside apply, activityBase would mean
                // the new form's, which is not attached yet.
                this@CustomerReminderListFragment.activityBase.replaceFragment(this)
            }
        }
    )

    /**
     * Here this is the list fragment, so ReminderOwner wraps it. The three titles give the
     * navigate, check and delete options in that order.
     */
    override val itemClickListener: ((CustomerReminderForList) -> Unit)? = {
        ChoiceDialog(activityBase,
            R.string.title_choose,
            ReminderMenuHandler(ReminderOwner(this), it),
            R.string.title_navigate, R.string.title_check, R.string.title_delete)
    }
    /**
     * Source of the listed reminders, typed as the base class's filter use case.
     */
    override val listUseCase: ListFilterBase<CustomerReminderForList> = ReminderListViewModel()
    override val itemClass: Class<CustomerReminderForList> =  CustomerReminderForList::class.java
    override val itemLayout: Int = R.layout.item_cl_customer_reminder
    override val title: Int = R.string.title_customer_reminders
}
