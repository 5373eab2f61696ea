/*
 * Base for background sync jobs run by WorkManager. doWork logs a start message, runs the
 * subclass's performSync, records a WorkStatus row under the subclass's tag and logs a finish
 * message. When anything throws, it instead writes a failed status and the stack trace. Subclasses
 * supply the tag and the sync itself, and can call updateItems to merge a remote list into a local
 * source by outer id. All log and status writes go to the one shared database obtained in init.
 */
package lt.evtaro.datalib.sync.workers

import android.content.Context
import androidx.room.Room
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import api.ApiException
import base.AppContextHolder as ApplicationBase
import app.sync.conflicts.ConflictSolverBase
import dao.DbLogMessageDao
import app.sync2.SyncSource
import app.work.WorkLogMessage as DbLogMessage
import app.work.WorkStatus
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.ModelBase
import app.state.Result
import util.Utils

abstract class SyncWorkerBase(
    context: Context,
    params: WorkerParameters)
    : CoroutineWorker(context, params) {
    /**
     * Set once in init to the process-wide instance; every log and status write in this class goes
     * through it.
     */
    val database: DgsDatabase

    init {
        // Create the shared database instance on first use.
        if (DgsDatabase.instance == null) {
            // The null check is outside the lock, but DgsDatabase.getInstance builds the database
            // once under its own lock, so two workers constructed at once share it.
            synchronized(DgsDatabase::class) {
                DgsDatabase.getInstance(ApplicationBase.appContext)
            }
        }
        database = DgsDatabase.instance!!
    }

    /**
     * Does the actual sync; its result is both returned to WorkManager and stored as the status
     * flag for getWorkTag().
     */
    abstract suspend fun performSync(): ListenableWorker.Result
    /**
     * Tag used as the key of the status row and to pick the localized job name.
     */
    abstract fun getWorkTag(): String

    override suspend fun doWork(): ListenableWorker.Result {
        try {
            val resultMsg = ApplicationBase.appContext.getString(R.string.msg_sync_starting, getLocalizedWorkName())
            logStatus(resultMsg)

            val result = performSync()

            // The success flag comes from equality with a new Success instance, not from a type
            // check.
            database.getProductDao().upsert(WorkStatus(getWorkTag(), result == ListenableWorker.Result.Success()))

            val resultMsg2 = ApplicationBase.appContext.getString(R.string.msg_sync_finished, getLocalizedWorkName())
            logStatus(resultMsg2)

            return result
        }
        catch (e: Exception) {
            // Any exception from logging, the sync or the status write lands here, so the finish
            // message is not logged on that path.
            logError(Utils.stackTraceOf(e))
        }

        // Reached only when doWork threw; the last successful sync time for this tag is carried over
        // into the failure status.
        val workStatus = database.getProductDao().getAll().firstOrNull() { it.workTag == getWorkTag() }

        val workStatus2 = WorkStatus(getWorkTag(), false)
        workStatus2.endTime = workStatus?.endTime

        database.getProductDao().upsert(workStatus2)

        // Failure tells WorkManager not to retry this run.
        return ListenableWorker.Result.Failure()
    }

    fun buildMessage(args: Array<out Any>): String {
        val sb = StringBuilder()

        args.forEach {
            // The first matching branch wins, so an Int is read as a string resource id and an
            // ApiException gives only its message even if it would also match Exception.
            val msg = when(it) {
                is Int -> ApplicationBase.appContext.getString(it)
                is String -> it
                is Char -> it.toString()
                is ApiException -> it.message.toString()
                is Exception -> Utils.stackTraceOf(it)
                else -> "Unknown"
            }

            sb.append(msg)
            // Example: ("a", 'b') gives "a b " with a trailing space; a single argument gets no
            // space.
            if (args.size > 1) //separate arguments with a space when there are several
                sb.append(" ")
        }

        return sb.toString()
    }

    suspend fun logError(vararg args: Any) {
        val dbMessage = DbLogMessage(buildMessage(args), false)
        // This flag is the only difference from logStatus.
        dbMessage.isError = true
        (database.getFileDao() as DbLogMessageDao).insertMessage(dbMessage)
    }

    suspend fun logStatus(vararg args: Any) {
        val dbMessage = DbLogMessage(buildMessage(args), false)
        (database.getFileDao() as DbLogMessageDao).insertMessage(dbMessage)
    }

    fun getLocalizedWorkName() : String {
        val resId = when(getWorkTag()) {
            "sync_worker_tag_call_log" -> R.string.msg_sync_call_log
            "sync_worker_tag_events" -> R.string.msg_sync_events
            "sync_worker_tag_customers" -> R.string.msg_sync_customers
            "sync_worker_tag_orders" -> R.string.msg_sync_orders
            "sync_worker_tag_products" -> R.string.msg_sync_products
            else -> null
        }

        // An unknown tag leaves the name empty, so the start and finish messages carry no job
        // name.
        var workName = ""

        if (resId != null)
            workName = ApplicationBase.appContext.getString(resId)

        return workName
    }


    /**
     * Synchronizes the local database items with the models received from the remote system:
     * inserts new items, updates existing ones and deletes local leftovers.
     */
    suspend fun <T : ModelBase> updateItems(
        apiModels: List<T>?,
        source: SyncSource<T>,
        fetchImages: (suspend (T) -> app.state.Result<*>)? = null,
        onWork: ((T) -> Unit)? = null,
        solverFactory: ConflictSolverBase<T>? = null) {

        val insertList = ArrayList<T>()
        val updateList = ArrayList<T>()

        val dbItems = source.getAll()
        val dbItemsWithoutOuterId = ArrayList<T>()
        val dbItemsMap = LinkedHashMap<String, T>()

        // Items are keyed by outer id; with duplicate outer ids the last one keeps the map slot,
        // and the earlier one stays an orphan below and is deleted.
        for (it in dbItems) {
            if (it.outerId != null) {
                dbItemsMap[it.outerId!!] = it
                continue
            }
            dbItemsWithoutOuterId.add(it)
        }

        // Orphan candidates are all local items with a non-blank outer id; an item whose outer id
        // is blank but not null is in the map yet never deleted.
        val hcItemsOrphanedInnerIds = ArrayList<Long>()
        for (it in dbItems) {
            if (Utils.isNotNullOrBlank(it.outerId))
                hcItemsOrphanedInnerIds.add(it.innerId)
        }

        // A null list skips matching, so every orphan candidate is deleted.
        if (apiModels != null) {
            for (it in apiModels) {
                val existingDbItem = dbItemsMap[it.outerId]

                //an item still present remotely is not an orphan
                hcItemsOrphanedInnerIds.removeAll {
                    existingDbItem != null && it == existingDbItem.innerId
                }

                onWork?.invoke(it)

                if (existingDbItem == null) {
                    insertList.add(it)
                }
                else {
                    // The local inner id is copied onto the remote model so updateAll targets the
                    // existing row.
                    it.innerId = existingDbItem.innerId

                    // When the solver's models hold this inner id, solveConflict handles the pair
                    // instead of a plain update, and an error it throws is only logged.
                    if (solverFactory != null) {
                        val localDb = solverFactory.models.firstOrNull {
                            it2 -> it2.innerId == it.innerId
                        }

                        if (localDb != null) {
                            try {
                                solverFactory.solveConflict(it, existingDbItem)
                            }
                            catch (e: Exception) {
                                logError(Utils.stackTraceOf(e))
                            }
                            //continue to prevent addition item to update list
                            continue
                        }
                    }

                    updateList.add(it)
                }
            }
        }

        // Example: local rows (outer "1", inner 10), (outer "2", inner 11) and (no outer id, inner
        // 12) with remote "1" and "3": row 10 is updated, "3" is inserted, row 11 is deleted and
        // row 12 goes to fetchImages.
        source.insertAll(insertList)
        source.updateAll(updateList)

        //run the fetch callback for local items without outer id
        for (it in dbItemsWithoutOuterId) {
            val response = fetchImages?.invoke(it)
            // Only an Error result is logged; with no callback the response is null and nothing
            // happens.
            if (response is app.state.Result.Error)
                logError(response.message)
        }

        //delete leftovers, outdated
        if (hcItemsOrphanedInnerIds.isNotEmpty())
            source.deleteByIds(hcItemsOrphanedInnerIds)
    }
}
