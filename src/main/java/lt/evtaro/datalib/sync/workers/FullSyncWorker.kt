/*
 * Waits for the sync workers to go idle, then picks which syncs to run and hands them to
 * SyncScheduler as one chain. doWork polls WorkManager every five seconds until all five listed
 * unique works are finished. It then gets the shared database and reads the stored sync rows.
 * Products and customers are added only when their row is missing or its start time is more than a
 * day old. Orders and events are always added last, and the call log is waited on but never put in
 * the chain.
 */
package lt.evtaro.datalib.sync.workers

import android.content.Context
import androidx.room.Room
import androidx.work.CoroutineWorker
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.WorkerParameters
import base.AppContextHolder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import lt.evtaro.datalib.database.DgsDatabase
import app.sync.SyncScheduler

class FullSyncWorker(appContext: Context, params: WorkerParameters): CoroutineWorker(appContext, params){

    override suspend fun doWork(): Result {

        // wait until none of the sync workers (unique work named by their tags) is running any more
        while(WorkManager.getInstance(AppContextHolder.appContext).getWorkInfos(
                WorkQuery.Builder.fromUniqueWorkNames(listOf("sync_worker_tag_products", "sync_worker_tag_customers", "sync_worker_tag_orders", "sync_worker_tag_events", "sync_worker_tag_call_log"))
                    .build()
            ).get().any{it.state.isFinished.not()}){

            // The loop ends only when every listed work is in a finished state (succeeded, failed
            // or cancelled); names with no work enqueued return no infos and so do not hold it.
            delay(5000L)
        }


        // Work tags are added in the order SyncScheduler receives them: products, customers,
        // orders, events.
        val chain = mutableListOf<String>()
        // the shared database instance is created on first use
        if (DgsDatabase.instance == null) {
            // Two threads can both see null before either enters this block; DgsDatabase.getInstance
            // still builds only one instance.
            synchronized(DgsDatabase::class) {
                DgsDatabase.getInstance(AppContextHolder.appContext)
            }
        }
        // The !! throws NullPointerException if instance is still null here.
        val database = DgsDatabase.instance!!

        val allSyncTables = database.getProductDao().getAll()

        // With no products row, the run branch adds products unconditionally.
        allSyncTables.firstOrNull { it.workTag == "sync_worker_tag_products" }?.let {
            // parse throws ParseException when the stored text does not begin with a date in this
            // pattern, which ends doWork with that exception.
            val format = SimpleDateFormat("yyyyMMddHHmmssSSS")
            // minutes since the last sync started, Long.MAX_VALUE when unknown
            val diffInMinutes = it.startTime?.let { startTimeText ->
                val startTime = format.parse(startTimeText)
                // The current time is formatted and reparsed with the same pattern, so both dates
                // have the same precision and time zone.
                val currentTime = format.parse(SimpleDateFormat("yyyyMMddHHmmssSSS").format(
                    Calendar.getInstance().time))
                if (startTime != null && currentTime != null) {
                    val diffInMillis = currentTime.time - startTime.time
                    // convert truncates, so 86,399,000 ms gives 1,439; a start time in the future
                    // gives a negative value.
                    TimeUnit.MINUTES.convert(diffInMillis, TimeUnit.MILLISECONDS)
                } else {
                    Long.MAX_VALUE
                }
            } ?: Long.MAX_VALUE
            // This is strictly greater than 1,440: exactly 1,440 minutes skips the sync, 1,441
            // adds it, and Long.MAX_VALUE always adds it.
            if (diffInMinutes > 24 * 60) {
                chain.add("sync_worker_tag_products")
            }
        } ?: run {
            chain.add("sync_worker_tag_products")
        }

        // This applies the same rule as for products, to the customers row.
        allSyncTables.firstOrNull { it.workTag == "sync_worker_tag_customers" }?.let {
            val format = SimpleDateFormat("yyyyMMddHHmmssSSS")
            // minutes since the last sync started, Long.MAX_VALUE when unknown
            val diffInMinutes = it.startTime?.let { startTimeText ->
                val startTime = format.parse(startTimeText)
                val currentTime = format.parse(SimpleDateFormat("yyyyMMddHHmmssSSS").format(
                    Calendar.getInstance().time))
                if (startTime != null && currentTime != null) {
                    val diffInMillis = currentTime.time - startTime.time
                    TimeUnit.MINUTES.convert(diffInMillis, TimeUnit.MILLISECONDS)
                } else {
                    Long.MAX_VALUE
                }
            } ?: Long.MAX_VALUE
            if (diffInMinutes > 24 * 60) {
                chain.add("sync_worker_tag_customers")
            }
        } ?: run {
            chain.add("sync_worker_tag_customers")
        }

        // Orders and events are queued on every run, whatever their stored times.
        chain.add("sync_worker_tag_orders")
        chain.add("sync_worker_tag_events")

        SyncScheduler.runSyncChain(chain)
        // The full sync succeeded once the chain is scheduled.
        return Result.success()
    }
}
