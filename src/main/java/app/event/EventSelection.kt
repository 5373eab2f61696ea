/*
 * Tracks the single event in progress through the session table's EVENT active task. start records
 * an event as that task, and current observes the task and switches to a live load of the event it
 * names. Finishing or replacing the task therefore updates every observer.
 */
package app.event

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.calls.ActivityType
import app.task.ActiveTaskInfo
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.event.EventForList

/**
 * The event in progress: the EVENT active task of the session table, loaded as an event with its
 * customer, contact and type. [current] holds null while no event is in progress; the home menu
 * opens the running event instead of the list while it holds one.
 */
object EventSelection {

    private var database: DgsDatabase? = null
    private var live: LiveData<EventForList?>? = null

    /** The running event, followed from the database (rebuilt when the database is opened anew). */
    val current: LiveData<EventForList?>
        @Synchronized get() {
            val db = DgsDatabase.getInstance()
            // The check is by identity: a new database instance gets a fresh chain, because the
            // old chain was built on the previous instance.
            if (db !== database || live == null) {
                database = db
                live = db.getSessionDao().observeActiveTask(ActivityType.EVENT).switchMap { task ->
                    val id = task?.taskInnerId
                    // No task, or a task without an id, maps to a fixed null, so observers see
                    // that nothing is running.
                    if (id == null) MutableLiveData<EventForList?>(null)
                    else db.getStockDao().eventById.invoke(bundleOf("arg_event_inner_id" to id))
                }
            }
            return live!!
        }

    /** Makes the event with this innerId the one in progress. */
    suspend fun start(eventInnerId: Long) {
        DgsDatabase.getInstance().getSessionDao().insertActiveTask(ActiveTaskInfo(ActivityType.EVENT, eventInnerId))
    }
}
