package sale.list

import app.sync2.SaleOrderCalls
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.orders.SaleOrderForInfo

/* The DAO names the order actions read, on the DgsDatabase getters they stand for. */
internal fun DgsDatabase.saleOrderDao() = getTransferDao()

/** The saved order with its customers, or null when it is gone. */
internal suspend fun SaleOrderCalls.getOrderInfoCoroutines(innerId: Long): SaleOrderForInfo? =
    getAll().firstOrNull { it.innerId == innerId }
