/*
 * Edit form for a customer contact, built from two input groups whose fields read and write the
 * shared formItem through lambdas. On submit, the form mode decides whether the contact is
 * inserted or updated. The grouped form base class supplies formItem and formType and calls
 * createInputMap and submitHandler.
 */
package app.dialog

import android.text.InputType
import app.admin.CustomerContactUseCases
import app.model.BooleanInputField
import app.model.EditMode
import app.model.FormGroupedFragment
import app.model.InputField
import app.model.InputGroup
import app.model.TextInputField
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync
import lt.evtaro.datalib.models.dgs.customer.sync.isMainContact
import lt.evtaro.datalib.models.dgs.customer.sync.mainContact
import lt.evtaro.datalib.models.dgs.customer.sync.mobilePhone
import app.state.Result
import java.util.LinkedHashMap

class ContactFormFragment : FormGroupedFragment<ContactSync>() {

    override val modelClass = ContactSync::class.java

    /**
     * NEW inserts formItem, and any other mode modifies it. The handler then returns Success with
     * an empty string, so a call that throws never reaches that line.
     */
    override val submitHandler: suspend () -> Result<*> = {
        if (formType == EditMode.NEW) CustomerContactUseCases.addContactToDb(formItem)
        else CustomerContactUseCases.modifyContactInDb(formItem)
        Result.Success("")
    }

    override fun createInputMap(): LinkedHashMap<InputGroup, List<InputField<*>>> {

        val gMain = InputGroup(R.string.title_basic)
        // Only the name field passes required = true.
        val gFieldsMain = listOf(
            TextInputField(R.string.title_position, getValue = { formItem.position }, setValue = { formItem.position = it }),
            TextInputField(R.string.title_name, required = true, getValue = { formItem.name }, setValue = { formItem.name = it }),
            TextInputField(R.string.title_surname, getValue = { formItem.surname }, setValue = { formItem.surname = it }),
            BooleanInputField(R.string.title_main_contact, getValue = { formItem.isMainContact }, setValue = { formItem.mainContact = if (it) 1 else 0 })
        )

        val gContacts = InputGroup(R.string.title_contacts)
        val gFieldsContacts = listOf(
            TextInputField(R.string.title_telephone_mobile, inputType = InputType.TYPE_CLASS_PHONE, getValue = { formItem.mobilePhone }, setValue = { formItem.mobilePhone = it }),
            TextInputField(R.string.title_email, inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, getValue = { formItem.email }, setValue = { formItem.email = it })
        )

        // A LinkedHashMap keeps insertion order, so iterating it yields the basic group before the
        // contacts group.
        return linkedMapOf(
            gMain to gFieldsMain,
            gContacts to gFieldsContacts
        )
    }
}
