/*
 * Keeps the active sale order as the SALE_ORDER entry of the session DAO's active tasks: select
 * writes an order's inner id there, clear writes null, and activeOrderId reads it once. current
 * observes that entry and, through switchMap, swaps to the transfer DAO's info loader for each new
 * id, so its observers follow whichever order is selected.
 */
package app.nav.orders

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.calls.ActivityType
import app.task.ActiveTaskInfo
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.orders.SaleOrderForInfo

/**
 * The sale order being registered: the SALE_ORDER row of the active task table. Only one order
 * is active at a time; finishing it clears the row.
 */
object SaleOrderSelection {

    /** The active order, or null when none is being registered. */
    val current: LiveData<SaleOrderForInfo?> by lazy {
        DgsDatabase.getInstance().getSessionDao().observeActiveTask(ActivityType.SALE_ORDER).switchMap { task ->
            val innerId = task?.taskInnerId
            // No task or no id yields a fixed null value instead of calling the loader.
            if (innerId == null) MutableLiveData<SaleOrderForInfo?>(null)
            else DgsDatabase.getInstance().getTransferDao().saleOrderInfoLoader
                .invoke(bundleOf("args_order_inner_id" to innerId))
        }
    }

    suspend fun activeOrderId(): Long? =
        DgsDatabase.getInstance().getSessionDao().getActiveTask(ActivityType.SALE_ORDER)?.taskInnerId

    /** Makes the order the one being registered. */
    suspend fun select(orderInnerId: Long) {
        DgsDatabase.getInstance().getSessionDao().insertActiveTask(ActiveTaskInfo(ActivityType.SALE_ORDER, orderInnerId))
    }

    suspend fun clear() {
        DgsDatabase.getInstance().getSessionDao().insertActiveTask(ActiveTaskInfo(ActivityType.SALE_ORDER, null))
    }
}
