/*
 * Sends a customer sync record to the API through CustomerUseCases, or returns an error result
 * with a localized export-error message when the record is null.
 */
package app.sync

import base.AppContextHolder
import app.admin.CustomerUseCases
import app.state.Result
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync

object SyncUtils {

    suspend fun addCustomerToApi(customer: CustomerSync?): Result<out Any> {
        return customer?.let {
            return CustomerUseCases.addCustomerInApi(it)
        } ?: Result.Error(
            AppContextHolder.appContext.getString(R.string.msg_sync_customer_export_error)
        )
    }
}
