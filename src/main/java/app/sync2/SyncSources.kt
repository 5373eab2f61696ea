package app.sync2

import lt.evtaro.datalib.models.dgs.ModelBase

/*
 * The sync contract of the reference-table DAOs, in Kotlin so that the Kotlin DAOs can override its
 * suspend-function properties (SyncSource.java and ModelBaseDao.java hold the same two classes in a
 * Java form those overrides cannot reach; they stay out of the build).
 */

/**
 * A table that the sync jobs reconcile with the server: list every row, insert and update lists,
 * delete rows by inner id.
 */
abstract class SyncSource<T : ModelBase> {
    /** Selects every row of the table. */
    abstract val listSelector: suspend () -> List<T>

    /** Deletes the rows whose innerId is in the list. */
    abstract val deletor: suspend (List<Long>) -> Unit

    /** The function the sync jobs call to read all rows. */
    open val getAll: suspend () -> List<T>
        get() = listSelector

    /** The function the sync jobs call to delete rows by inner id. */
    open val deleteByIds: suspend (List<Long>) -> Unit
        get() = deletor

    /** Inserts the rows (a row whose key exists is skipped); returns the new row ids. */
    abstract suspend fun insertAll(list: List<T>): List<Long>

    /** Updates the rows, matched by innerId. */
    abstract suspend fun updateAll(list: List<T>)
}

/** A sync source whose rows can also be looked up by the server's id (outerId). */
abstract class ModelBaseDao<T : ModelBase> : SyncSource<T>() {
    /** Selects the row with the given outerId, or null. */
    abstract val itemByOuterIdSelector: suspend (String?) -> T?

    /** The function forms and conflict solvers call to look a row up by outerId. */
    open val lookupFunction: suspend (String?) -> T?
        get() = itemByOuterIdSelector
}
