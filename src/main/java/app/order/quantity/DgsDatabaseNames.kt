package app.order.quantity

import app.sync2.SaleOrderItemCalls
import lt.evtaro.datalib.database.DgsDatabase

/* The DAO names the quantity dialog reads, on the DgsDatabase getters they stand for. */
internal val DgsDatabase.itemDao get() = getItemDao()

/** The order's line for the product, or null when the product is not in the order yet. */
internal suspend fun SaleOrderItemCalls.orderItem(orderInnerId: Long, productInnerId: Long) =
    findSaleItem(orderInnerId, productInnerId)
