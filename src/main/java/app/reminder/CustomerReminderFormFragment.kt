/*
 * Edits a customer reminder as a form. One basic group binds customer, date and note to the form
 * item, and submitting inserts that item when the form is new.
 */
package app.reminder

import app.customer.list.CustomerListScreen
import app.model.EditMode
import app.model.FormGroupedFragment
import app.model.InputField
import app.model.InputGroup
import app.model.ModelInputField
import app.model.StringInputField
import app.model.TextInputField
import app.state.Result
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.customer.CustomerReminderForList

class CustomerReminderFormFragment : FormGroupedFragment<CustomerReminderForList>() {

    /**
     * The getter builds a new lambda on each read. Any mode other than NEW skips the database yet
     * still reports success with an empty string.
     */
    override val submitHandler: suspend () -> Result<Any?>
        get() = {
            when (formType) {
                EditMode.NEW -> {
                    DgsDatabase.getInstance().noteDao.insertReminder(formItem)
                }

                else -> {}
            }
            Result.Success("")
        }

    /**
     * The customer field reads the reminder's customer but writes only the picked model's innerId.
     * Customer and date are marked required; note is not.
     */
    override fun createInputMap(): LinkedHashMap<InputGroup, List<InputField<*>>> {
        return linkedMapOf(
            InputGroup(R.string.title_basic) to listOf(
                ModelInputField(
                    R.string.title_customer,
                    true ,
                    { formItem.customer },
                    { model -> formItem.customerInnerId = model.innerId },
                    { CustomerListScreen() }
                ),
                StringInputField(
                    R.string.title_date,
                    true,
                    { formItem.date },
                    { value -> formItem.date = value }
                ),
                TextInputField(
                    R.string.title_note,
                    false,
                    0,
                    { formItem.note },
                    { value -> formItem.note = value }
                ),
            )
        )
    }

    /**
     * Tells the base form which item type this form handles.
     */
    override val itemClass: Class<CustomerReminderForList> = CustomerReminderForList::class.java
}
