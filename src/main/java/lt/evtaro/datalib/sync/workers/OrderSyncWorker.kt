package lt.evtaro.datalib.sync.workers

import android.content.Context
import androidx.room.Room
import androidx.work.WorkerParameters
import base.AppContextHolder
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import app.admin.OrdersUseCases
import app.sync.SyncUtils
import app.calls.ActivityType

/**
 * Sends every order not yet sent to the API except the order currently open in a sale-order session.
 */
class OrderSyncWorker(context: Context, params: WorkerParameters) : SyncWorkerBase(context, params) {

    override fun getWorkTag(): String = "sync_worker_tag_orders"

    override suspend fun performSync(): Result {
        // the shared database instance is created on first use
        if (DgsDatabase.instance == null) {
            synchronized(DgsDatabase::class) {
                DgsDatabase.getInstance(AppContextHolder.appContext)
            }
        }
        val database = DgsDatabase.instance!!
        // With no active session, taskInnerId reads as null, so only items whose innerId is null
        // are skipped.
        val activeSession = database.getSessionDao().getActiveTask(ActivityType.SALE_ORDER)

        if (activeSession?.taskInnerId != null) {
            // Logs that an open order exists but does not stop the sync.
            logError(R.string.msg_sync_active_order)
        }
        val items = database.getTransferDao().getAll()

        items.forEach {

            // the order that is still being edited is not sent
            if (it.innerId != activeSession?.taskInnerId) {


                // The customer is pushed first, and an error skips the whole order.
                if (it.customer?.outerId.isNullOrBlank()) {
                    val result = SyncUtils.addCustomerToApi(it.customer)
                    if(result is app.state.Result.Error){
                        logError(result.message)
                        return@forEach
                    }
                }

                // A delivery customer is pushed only when it is set and has no outerId yet.
                if (it.customerDeliveryId != null && it.customerDelivery?.outerId.isNullOrBlank()) {
                    val result = SyncUtils.addCustomerToApi(it.customerDelivery)
                    if(result is app.state.Result.Error){
                        logError(result.message)
                        return@forEach
                    }
                }

                val itemsList = database.getItemDao().getAll(it.innerId)

                val result = OrdersUseCases.addSaleOrderToApi(it, itemsList)
                if (result is app.state.Result.Error)
                    // A failed order is logged with the customer name, or an empty string, and the
                    // loop goes on to the next order.
                    logError(result.message, it.customer?.name ?: "")
            }
        }
        // Reports success even when some orders failed.
        return Result.success()
    }
}
