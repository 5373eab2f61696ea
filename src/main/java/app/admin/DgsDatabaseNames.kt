/*
 * Lets code here read eight DAO getters as properties; each read calls the getter again, so
 * nothing is cached.
 */
package app.admin

import lt.evtaro.datalib.database.DgsDatabase

/*
 * The DAO names the use cases in this package read as properties, on the DgsDatabase getters
 * they stand for (DgsDatabase declares Kotlin functions, which have no property syntax).
 */
internal val DgsDatabase.licenseDao get() = getLicenseDao()
/**
 * These extend an instance, so callers still obtain one through DgsDatabase.getInstance() first.
 */
internal val DgsDatabase.responsibleDao get() = getResponsibleDao()
internal val DgsDatabase.codeDao get() = getCodeDao()
internal val DgsDatabase.stockDao get() = getStockDao()
internal val DgsDatabase.sessionDao get() = getSessionDao()
internal val DgsDatabase.fixedAssetDao get() = getFixedAssetDao()
internal val DgsDatabase.userDao get() = getUserDao()
internal val DgsDatabase.personDao get() = getPersonDao()
