/*
 * Room access to the one active task per activity type. A task can be observed as LiveData, read
 * once from a coroutine, or replaced by inserting a task of the same type.
 */
package dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.calls.ActivityType
import app.dao.BaseDao
import app.task.ActiveTaskInfo

/** The task in progress per activity type (table ActiveTaskInfo, one row per type). */
@Dao
abstract class ActiveTaskInfoDao : BaseDao() {
    /**
     * Emits null while no row has this type, and emits again each time the table changes.
     */
    @Query("SELECT * FROM ActiveTaskInfo where type == :type")
    abstract fun observeActiveTask(type: ActivityType): LiveData<ActiveTaskInfo?>

    /** Saves the task of its type, replacing the one saved before. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertActiveTask(activeTaskInfo: ActiveTaskInfo): Long

    /**
     * A one-shot read, meant to be called from a coroutine. It returns null when the type has no
     * task.
     */
    @Query("SELECT * FROM ActiveTaskInfo where type == :type")
    abstract suspend fun getActiveTask(type: ActivityType): ActiveTaskInfo?
}
