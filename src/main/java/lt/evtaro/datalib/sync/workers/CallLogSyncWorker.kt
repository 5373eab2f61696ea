/*
 * Pushes unsynced call log records to the remote API, making sure the customer and contact each
 * record points to exist there first. performSync gets the database singleton and walks the
 * non-synced records. For each one it resolves the customer and contact by inner id and exports
 * whichever lacks an outer id. Only then does it register a new call log or update an existing
 * one. A problem with one record is logged through logError and the loop moves on to the next.
 */
package lt.evtaro.datalib.sync.workers

import android.content.Context
import androidx.room.Room
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import base.AppContextHolder as ApplicationBase
import extensions.hasValue
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import app.state.Result
import app.admin.CustomerCallUseCases
import app.admin.CustomerContactUseCases
import app.admin.CustomerUseCases
import java.util.Locale

class CallLogSyncWorker(
    context: Context,
    params: WorkerParameters
) : SyncWorkerBase(context, params) {

    /**
     * Tag handed back through getWorkTag to the base class.
     */
    private var workTag: String = "sync_worker_tag_call_log"

    override fun getWorkTag(): String {
        return workTag
    }

    override suspend fun performSync(): ListenableWorker.Result {
        // Lazily creates the database singleton; the following !! throws NullPointerException if
        // getInstance leaves instance unset.
        if (DgsDatabase.instance == null) {
            synchronized(DgsDatabase::class) {
                DgsDatabase.getInstance(ApplicationBase.appContext)
            }
        }
        val database = DgsDatabase.instance!!

        // Lowercased screen title, passed as a format argument to the "sync is not set" messages.
        val paramTitle = ApplicationBase.appContext.getString(R.string.title_call_log)
            .lowercase(Locale.getDefault())
        val callLogs = database.getBranchDao().getNonSynced()
        // Records are handled independently: every failure path logs and continues, so one bad
        // record never stops the rest.
        for (c in callLogs) {
            val contactId = c.contactInnerId
            if (contactId == null) {
                logError(
                    R.string.title_contact,
                    R.string.msg_sync_is_not_set_for,
                    c.displayName ?: "",
                    paramTitle
                )
                continue
            }

            // Looked up before the customer checks, but only used once the customer has an outer
            // id.
            val contactSync = database.getResponsibleDao().findContactByInnerId(contactId)

            val customerInnerId = c.customerInnerId

            if (customerInnerId == null) {
                logError(R.string.title_customer, R.string.msg_sync_is_not_set_for, c.displayName ?: "", paramTitle)
                continue
            }

            val customer = database.getLicenseDao().findByInnerId(customerInnerId)
            // Mutable because a freshly exported customer's id from the API replaces it.
            var customerOuterId = customer.outerId

            // The customer has to exist in the API before the call log can reference it
            if (!customerOuterId.hasValue()) {
                val customerExportResponse = CustomerUseCases.addCustomerInApi(customer)
                // Any Result other than Error or Success leaves the id null, which the check below
                // reports as a customer export error.
                when(customerExportResponse) {
                    is app.state.Result.Error -> {
                        logError(customerExportResponse.message)
                        continue
                    }
                    is app.state.Result.Success -> {
                        customerOuterId = customerExportResponse.data.id
                    }
                    else -> {
                        customerOuterId = null
                    }
                }
            }

            if (!customerOuterId.hasValue()) {
                logError(R.string.msg_sync_customer_export_error)
                continue
            }

            var contactOuterId = contactSync.outerId
            if (!contactOuterId.hasValue()) {
                val contactResponse = CustomerContactUseCases.addContactToApi(contactSync)
                // Mirrors the customer export: Error skips the record, Success supplies the new
                // outer id, anything else leaves it null.
                when(contactResponse) {
                    is app.state.Result.Error -> {
                        logError(contactResponse.message)
                        continue
                    }
                    is app.state.Result.Success -> {
                        contactOuterId = contactResponse.data.id
                    }
                    else -> {
                        contactOuterId = null
                    }
                }
            }

            // Same guard for the contact: the call log is sent only once both are known to the
            // server; its title is the customer's name and its text the call's note.
            if (!contactOuterId.hasValue()){
                logError(R.string.msg_sync_customer_contact_export_error)
                continue
            }

            // A call log without an outer id is new, otherwise it is updated
            if (!c.outerId.hasValue()) {
                val registeredCallLog = CustomerCallUseCases.registerCallLogInApi(c, customer.name ?: "", c.note ?: "")
                // This is the last step for the record, so an error is only logged and nothing is
                // retried here.
                if (registeredCallLog is app.state.Result.Error) {
                    logError(registeredCallLog.message)
                }
            } else if (c.outerId.hasValue()) {
                val updatedCallLog = CustomerCallUseCases.updateCallLogInApi(c, customer.name ?: "", c.note ?: "")
                if (updatedCallLog is app.state.Result.Error) {
                    logError(updatedCallLog.message)
                }
            } else {
                logError(R.string.format_msg_system_error, "INVALID_ID")
            }
        }

        // Returned even when records failed, so per-record errors never make the worker itself
        // fail or retry.
        return ListenableWorker.Result.success()
    }
}
