package app.orderform

import lt.evtaro.datalib.database.DgsDatabase

/* The DAO names the order form reads, on the DgsDatabase getters they stand for. */
internal val DgsDatabase.transferDao get() = getTransferDao()
