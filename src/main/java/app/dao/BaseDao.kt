package app.dao

/**
 * Common base of the database's DAOs that are not sync sources (log, active task, originals).
 * The other names it was imported under (`base.`, `common.`, `data.`, `app.data.BaseDao`) point here.
 */
abstract class BaseDao
