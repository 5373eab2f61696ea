/*
 * Drives the sale order form: createInputMap lays out three field groups whose getters and setters
 * read and write formItem, submitHandler saves formItem by inserting it when formType is NEW and
 * updating it otherwise, and successCallback closes the form and, only for a new order, opens the
 * order registration screen with the id the insert returned. Both save paths first create the
 * shared database if it does not exist yet.
 */
package app.orderform

import android.text.InputType
import androidx.core.os.bundleOf
import androidx.room.Room
import base.AppContextHolder
import app.customer.list.CustomerListScreen
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedHashMap
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.orders.SaleOrderForInfo
import app.model.BooleanInputField
import app.model.EditMode
import app.model.FormGroupedFragment
import app.model.InputField
import app.model.InputGroup
import app.model.ModelInputField
import app.model.TextInputField
import app.nav.orders.SaleOrderRegistrationNavFragment
import app.state.Result

class SaleOrderFormController : FormGroupedFragment<SaleOrderForInfo>() {

    override val itemClass: Class<SaleOrderForInfo> = SaleOrderForInfo::class.java

    /**
     * Yields Result.Success carrying the insert's returned id, or an empty string when editing or
     * when insert returns null, so its data is never null.
     */
    override val submitHandler: suspend () -> Result<Any?> = {
        val innerId = if (formType == EditMode.NEW) {
            // Lazily creates the shared database
            if (DgsDatabase.instance == null) {
                // Two threads passing the null check together still get one instance:
                // DgsDatabase.getInstance builds it once under its own lock.
                synchronized(DgsDatabase::class) {
                    DgsDatabase.getInstance(AppContextHolder.getContext())
                }
            }
            // apply stamps formItem itself before the insert, as a 17-digit local timestamp from
            // year down to milliseconds, so string order follows time order.
            DgsDatabase.instance!!.transferDao.insert(formItem.apply {
                dateCreated =
                    SimpleDateFormat("yyyyMMddHHmmssSSS").format(Calendar.getInstance().time)
            })
        } else {
            if (DgsDatabase.instance == null) {
                synchronized(DgsDatabase::class) {
                    DgsDatabase.getInstance(AppContextHolder.getContext())
                }
            }
            // update's return value is discarded; the null below makes the result data an empty
            // string.
            DgsDatabase.instance!!.transferDao.update(formItem)
            null
        }

        Result.Success(innerId ?: "")
    }
    /**
     * Receives the submit result; result.data is the inserted id for new orders, possibly an empty
     * string, and is ignored in edit mode.
     */
    override val successCallback: (Any?) -> Unit = { result ->
        // Closed first: closing goes back to the screen the form replaced, which would undo a
        // replace made before it.
        dismiss()
        if (formType == EditMode.NEW && result is Result.Success<*>) {
            baseActivity.replaceFragment(SaleOrderRegistrationNavFragment().apply {
                // The new order's id is handed to the registration screen under the
                // args_order_inner_id key.
                arguments = bundleOf("args_order_inner_id" to result.data)
            })
        }
    }

    /**
     * linkedMapOf keeps the groups in the written order: basic, other, then note.
     */
    override fun createInputMap(): LinkedHashMap<InputGroup, List<InputField<*>>> {
        // Both customer fields pick from CustomerListScreen and store only the chosen item's
        // innerId, while their getters read the customer objects; only the main customer is
        // required. The note's input type adds two non-overlapping flags, which equals OR-ing them
        // into a multi-line text field.
        return linkedMapOf(
            InputGroup(
                groupNameStringResource = R.string.title_basic
            ) to listOf(
                ModelInputField(
                    inputName = R.string.title_customer,
                    isRequired = true,
                    valueGetter = {
                        formItem.customer
                    },
                    valueSetter = {
                        formItem.customerId = it.innerId
                    },
                    navFragmentProvider = { CustomerListScreen() },
                ),
                ModelInputField(
                    inputName = R.string.title_customer_delivery,
                    valueGetter = {
                        formItem.customerDelivery
                    },
                    valueSetter = {
                        formItem.customerDeliveryId = it.innerId
                    },
                    navFragmentProvider = { CustomerListScreen() },
                ),
            ),
            InputGroup(
                groupNameStringResource = R.string.title_other
            ) to listOf(
                TextInputField(
                    inputName = R.string.title_referenced_doc_no,
                    valueGetter = {
                        formItem.refDocNo
                    },
                    valueSetter = {
                        formItem.refDocNo = it
                    },
                ),
                BooleanInputField(
                    inputName = R.string.title_partial_delivery,
                    valueGetter = {
                        formItem.partialDelivery
                    },
                    valueSetter = {
                        formItem.partialDelivery = it
                    },
                )
            ),
            InputGroup(
                groupNameStringResource = R.string.title_note
            ) to listOf(
                TextInputField(
                    inputName = R.string.title_note,
                    valueGetter = {
                        formItem.note
                    },
                    valueSetter = {
                        formItem.note = it
                    },
                    inputType = InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                )
            )
        )
    }
}
