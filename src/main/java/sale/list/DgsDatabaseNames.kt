/*
 * Adds the names the order code calls. saleOrderDao returns getTransferDao. getOrderInfoCoroutines
 * loads one SaleOrderSync row by innerId on the IO dispatcher, through SaleOrderInfoLoader.
 */
package sale.list

import androidx.room.RoomSQLiteQuery
import app.sync2.OrderSyncDao
import app.sync2.SaleOrderCalls
import app.sync2.SaleOrderInfoLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.orders.SaleOrderForInfo

/* The DAO names the order actions read, on the DgsDatabase getters they stand for. */
internal fun DgsDatabase.saleOrderDao() = getTransferDao()

/**
 * The saved order with its customer and delivery customer (the info screen's query, run once),
 * or null when it is gone.
 */
internal suspend fun SaleOrderCalls.getOrderInfoCoroutines(innerId: Long): SaleOrderForInfo? = withContext(Dispatchers.IO) {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM SaleOrderSync where innerId == ?", 1)
    query.bindLong(1, innerId)
    // The receiver is cast to OrderSyncDao, so a SaleOrderCalls that is not one throws
    // ClassCastException.
    SaleOrderInfoLoader(this@getOrderInfoCoroutines as OrderSyncDao, query).call() as SaleOrderForInfo?
}
