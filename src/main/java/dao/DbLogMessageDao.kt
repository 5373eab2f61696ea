/*
 * Room access to the sync log. Screens observe every message, writers add messages one at a time,
 * and deleteAll empties the log.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.dao.BaseDao
import app.work.WorkLogMessage

/** The sync log (table WorkLogMessage). */
@Dao
abstract class DbLogMessageDao : BaseDao() {
    /**
     * The query has no ORDER BY, so rows come in the order SQLite returns them. The LiveData
     * refreshes after each insert or deleteAll.
     */
    @Query("SELECT * FROM WorkLogMessage")
    abstract fun getWorkLogMessages(): LiveData<List<WorkLogMessage>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insertMessage(message: WorkLogMessage): Long

    @Query("DELETE FROM WorkLogMessage")
    abstract suspend fun deleteAll()
}
