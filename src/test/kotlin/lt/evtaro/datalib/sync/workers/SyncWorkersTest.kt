/*
 * Tests the merge logic in SyncWorkerBase and runs ProductSyncWorker against DgsDatabase and
 * DgsStandInServer. RulesWorker gives access to updateItems without any sync of its own.
 * GroupSolver is a ConflictSolverBase over ProductGroupSync that records what it pushes and
 * deletes instead of calling a server. updateItems matches server rows to local rows by outer id.
 * It updates the matches, inserts new rows, deletes synced rows the server lacks, exports rows
 * with no outer id, and hands rows with pending copies to the solver. Worker progress and errors
 * are read from the WorkLogMessage table in insertion order.
 */
package lt.evtaro.datalib.sync.workers

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import app.remote.RemoteTestApp
import app.state.Result
import app.sync.conflicts.ConflictSolverBase
import app.work.ConflictEntry
import kotlinx.coroutines.runBlocking
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.products.sync.ProductGroupSync
import lt.evtaro.datalib.models.dgs.products.sync.ProductSync
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A worker with no sync of its own, to run SyncWorkerBase.updateItems directly. */
class RulesWorker(context: Context, params: WorkerParameters) : SyncWorkerBase(context, params) {
    /**
     * Succeeds without doing any work, since the tests call updateItems directly instead of
     * doWork.
     */
    override suspend fun performSync(): ListenableWorker.Result = ListenableWorker.Result.success()
    override fun getWorkTag(): String = "sync_worker_tag_test"
}

/** Pending copies are [originals]; what the solver does is recorded in [pushed]/[deleted]. */
class GroupSolver(originals: List<ProductGroupSync>, private val db: DgsDatabase) : ConflictSolverBase<ProductGroupSync>(originals) {
    val pushed = mutableListOf<String?>()
    val deleted = mutableListOf<Long>()
    /**
     * Pushing a local edit only records its name and reports success, so the solver keeps that
     * edit.
     */
    override val fetchFunction: suspend (ProductGroupSync) -> Result<out Any> = { pushed.add(it.name); Result.Success(Unit) }
    /**
     * Updates go through the real DAO, so the solved names show up in getAll.
     */
    override val updateFunction: suspend (ProductGroupSync) -> Unit = { db.getUnitDao().updateAll(listOf(it)) }
    /**
     * Receives the inner id of the pending copy to drop, which is the same id as the local row's.
     */
    override val deleteFunction: suspend (Long) -> Unit = { deleted.add(it) }
    /**
     * Only name is compared, and addValueConflict receives both names, a message resource and the
     * list to add to.
     */
    override suspend fun computeConflicts(localModel: ProductGroupSync, remoteModel: ProductGroupSync): List<ConflictEntry> =
        mutableListOf<ConflictEntry>().also { addValueConflict(localModel.name, remoteModel.name, R.string.msg_sync_products, it) }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = RemoteTestApp::class)
class SyncWorkersTest : StandInDatabaseTest() {

    /**
     * Pairs each message with its error flag in id order. isError is stored as an integer, so 1
     * maps to true.
     */
    private fun log(): List<Pair<String, Boolean>> =
        db.openHelper.readableDatabase.query("SELECT message, isError FROM WorkLogMessage ORDER BY innerId").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) to (c.getInt(1) == 1) else null }.toList()
        }

    /**
     * A null outer id stands for a row made on the device that has never been sent.
     */
    private fun group(outer: String?, name: String) = ProductGroupSync().apply { outerId = outer; this.name = name; code = name }

    @Test
    fun productSyncMergesProductsAndGroups() = runBlocking {
        db.getDocumentDao().insertAll(listOf(
            ProductSync().apply { outerId = "P1"; name = "Old name" },
            ProductSync().apply { outerId = "P9"; name = "Gone remotely" }))
        val p1Inner = db.getDocumentDao().getAll().first { it.outerId == "P1" }.innerId

        // The server's data renames P1, adds P2 and P3, and drops P9, which the server no longer
        // lists.
        val result = TestListenableWorkerBuilder<ProductSyncWorker>(context).build().doWork()

        assertEquals(ListenableWorker.Result.success(), result)
        val products = db.getDocumentDao().getAll().associateBy { it.outerId }
        assertEquals(setOf("P1", "P2", "P3"), products.keys)
        // The merge keeps the local inner id of an updated row, so anything that refers to P1
        // stays valid.
        assertEquals(p1Inner, products["P1"]!!.innerId)
        assertEquals("Apple juice 1 l", products["P1"]!!.name)
        assertEquals(1.25, products["P3"]!!.finalPrice!!, 0.0)
        assertEquals("PG2", products["P3"]!!.groupId)
        assertEquals(listOf("Drinks", "Snacks"), db.getUnitDao().getAll().map { it.name })
        assertTrue(db.getProductDao().getAll().single { it.workTag == "sync_worker_tag_products" }.isSuccess)
        // A successful run logs exactly a start message and a finish message, and neither is
        // marked as an error.
        assertEquals(listOf("Starting sync: products" to false, "Sync finished: products" to false), log())
        assertEquals(listOf("sync/Sync"), server.calls)
    }

    @Test
    fun productSyncFailureIsLoggedAndStored() = runBlocking {
        db.getDocumentDao().insertAll(listOf(ProductSync().apply { outerId = "P1"; name = "Kept" }))
        // faultNext makes the next request answer with HTTP 503. The run fails, local products
        // stay untouched, and the status is stored as unsuccessful.
        server.faultNext = 503
        val result = TestListenableWorkerBuilder<ProductSyncWorker>(context).build().doWork()

        assertEquals(ListenableWorker.Result.failure(), result)
        assertFalse(db.getProductDao().getAll().single().isSuccess)
        assertEquals(listOf("Kept"), db.getDocumentDao().getAll().map { it.name })
        // Without key_juicy_messages the user sees the generic text, not the HTTP details.
        val error = log().single { it.second }.first
        assertTrue(error, error.contains(context.getString(R.string.msg_could_not_fetch_data)))
        assertFalse(error, error.contains("503"))

        // With key_juicy_messages set, the logged error also carries the HTTP status.
        prefs().edit().putBoolean("key_juicy_messages", true).commit()
        server.faultNext = 503
        TestListenableWorkerBuilder<ProductSyncWorker>(context).build().doWork()
        assertTrue(log().last { it.second }.first.contains("503"))
    }

    @Test
    fun updateItemsInsertsUpdatesDeletesAndExports() = runBlocking {
        val worker = TestListenableWorkerBuilder<RulesWorker>(context).build()
        db.getUnitDao().insertAll(listOf(group("G1", "Old"), group("G2", "Gone"), group(null, "Local only")))
        val exported = mutableListOf<String?>()

        // The export lambda runs for each row that has no outer id. Its Error result is logged as
        // an error, and the row stays local.
        worker.updateItems(listOf(group("G1", "New"), group("G3", "Added")), db.getUnitDao(), {
            exported.add(it.name)
            Result.Error("export refused")
        })

        assertEquals(listOf("Local only"), exported)
        // G1 was updated in place, G2 was deleted because the server lacks it, and G3 was appended
        // as a new row, so the order follows the inner ids.
        assertEquals(listOf("New", "Local only", "Added"), db.getUnitDao().getAll().map { it.name })
        assertEquals(listOf("export refused" to true), log())

        // A null list from the server deletes every synced row; unsent local rows stay.
        worker.updateItems(null, db.getUnitDao())
        assertEquals(listOf("Local only"), db.getUnitDao().getAll().map { it.name })
    }

    @Test
    fun updateItemsSendsRowsWithPendingCopiesToTheSolver() = runBlocking {
        val worker = TestListenableWorkerBuilder<RulesWorker>(context).build()
        db.getUnitDao().insertAll(listOf(group("G1", "Edited here"), group("G2", "Edited here too"), group("G3", "Plain")))
        val rows = db.getUnitDao().getAll().associateBy { it.outerId }
        // Pending copies: the rows as they were before the local edits.
        val originals = listOf(group("G1", "Before").apply { innerId = rows["G1"]!!.innerId },
            group("G2", "Before").apply { innerId = rows["G2"]!!.innerId })
        // The copies are tied to the local rows by innerId, and G3 has none, so it is merged as a
        // plain update.
        val solver = GroupSolver(originals, db)

        // solverFactory is given the solver instance itself, and only rows with a matching copy
        // reach it.
        worker.updateItems(listOf(group("G1", "Before"), group("G2", "Changed on server"), group("G3", "Plain v2")),
            db.getUnitDao(), solverFactory = solver)

        // G1: the server still has the original, so the local edit is sent and kept.
        // G2: changed on both sides, so the server's row replaces the local one and the copy goes.
        assertEquals(listOf("Edited here"), solver.pushed)
        assertEquals(listOf(rows["G2"]!!.innerId), solver.deleted)
        assertEquals(listOf("Edited here", "Changed on server", "Plain v2"), db.getUnitDao().getAll().map { it.name })
    }
}
