/*
 * Room access to stored server copies of contacts. insert keeps the first copy per key,
 * deleteByInnerId drops a copy once its conflict is settled, and getAll lists what remains.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.dao.BaseDao
import lt.evtaro.datalib.models.dgs.customer.sync.ContactSyncOriginal

/** The server's copies of edited contacts, kept until a sync conflict is solved (table ContactSyncOriginal). */
@Dao
abstract class ContactOriginalDao : BaseDao() {
    /**
     * With IGNORE, a row that already exists is kept, and the returned row id is -1 when the
     * insert was skipped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(entity: ContactSyncOriginal): Long

    @Query("DELETE FROM ContactSyncOriginal where innerId = :innerId")
    abstract suspend fun deleteByInnerId(innerId: Long)

    @Query("SELECT * FROM ContactSyncOriginal")
    abstract suspend fun getAll(): List<ContactSyncOriginal>
}
