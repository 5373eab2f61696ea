/*
 * Room data-access object for ClassificationSync rows. Its lambda fields give ModelBaseDao
 * one-shot suspend reads, an outer-id lookup and deletes by id, and they add an observed list of
 * the table.
 */
package app.sync2

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import lt.evtaro.datalib.models.dgs.customer.sync.ClassificationSync

@Dao
abstract class ClassificationSyncDaoBase(): ModelBaseDao<ClassificationSync>() {
    override val listSelector: suspend () -> List<ClassificationSync> = {
        _listSelector()
    }

    /** Selects the row with the given outerId, or null. */
    override val itemByOuterIdSelector: suspend (String?) -> ClassificationSync? = {
        _selectByOuterId(it)
    }

    /**
     * The lambda accepts the Bundle only to fit the selector shape and never reads it, so every
     * call observes the whole table.
     */
    val observeAllSelector: (extraArgs: Bundle?) -> LiveData<List<ClassificationSync>> = {
        _observeAll()
    }

    override val deletor: suspend (List<Long>) -> Unit = {
        _deleteByIds(it)
    }

    //select and return all items
    @Query("SELECT * FROM ClassificationSync")
    abstract suspend fun _listSelector(): List<ClassificationSync>

    //delete items by ids
    @Query("delete from ClassificationSync where innerId in (:ids)")
    abstract suspend fun _deleteByIds(ids: List<Long>)

    /**
     * Reads only innerId, outerId and name, unlike the full rows returned by the listSelector
     * query.
     */
    @Query("SELECT innerId, outerId, name FROM ClassificationSync")
    abstract fun _observeAll(): LiveData<List<ClassificationSync>>

    @Query("SELECT * from ClassificationSync where outerId = :outerId")
    abstract suspend fun _selectByOuterId(outerId: String?): ClassificationSync?
}
