/*
 * Room data-access object for WorkStatus rows. It gives one-shot and observed reads of the whole
 * table, and an upsert built from an insert that ignores conflicts followed by an update.
 */
package app.sync2

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import app.work.WorkStatus

@Dao
abstract class WorkStatusDao {
    @Query("select * from WorkStatus")
    abstract suspend fun getAll(): List<WorkStatus>

    @Query("select * from WorkStatus")
    abstract fun observeAll(): LiveData<List<WorkStatus>>

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(status: WorkStatus): Long

    @Update
    abstract suspend fun update(status: WorkStatus)

    // insert returns -1 when the row already exists, then it is updated instead
    @Transaction
    open suspend fun upsert(status: WorkStatus) {
        // @Transaction keeps this insert and the fallback update together, so no other write lands
        // between them. The update then matches the existing row by its primary key.
        val id = insert(status)
        if (id == -1L) {
            update(status)
        }
    }
}
