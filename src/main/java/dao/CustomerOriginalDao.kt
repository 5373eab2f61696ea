/*
 * Room access to stored server copies of customers. A copy is added with insert, removed by its
 * innerId after the conflict is resolved, and the remaining copies are read with getAll.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.dao.BaseDao
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSyncOriginal

/** The server's copies of edited customers, kept until a sync conflict is solved (table CustomerSyncOriginal). */
@Dao
abstract class CustomerOriginalDao : BaseDao() {
    /**
     * With IGNORE, an existing row for the same key stays unchanged, and the returned row id is -1
     * when nothing was written.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(entity: CustomerSyncOriginal): Long

    @Query("DELETE FROM CustomerSyncOriginal where innerId = :innerId")
    abstract suspend fun deleteByInnerId(innerId: Long)

    @Query("SELECT * FROM CustomerSyncOriginal")
    abstract suspend fun getAll(): List<CustomerSyncOriginal>
}
