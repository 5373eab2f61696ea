/*
 * Checks CustomerSyncWorker end to end, along with the layer that chains area workers. Customer
 * sync merges server and local rows, sends new and edited customers and contacts, and settles
 * pending copies. SyncScheduler and FullSyncWorker queue area workers through WorkManager.
 * server.calls records each request path in order, so the expected lists also fix the order in
 * which the workers call the server.
 */
package lt.evtaro.datalib.sync.workers

import android.os.Looper
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.testing.TestListenableWorkerBuilder
import app.remote.RemoteTestApp
import app.sync.SyncScheduler
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.customer.sync.AddressSync
import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSyncOriginal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = RemoteTestApp::class)
class SyncChainTest : StandInDatabaseTest() {
    /**
     * Thirty rounds of idling plus a 100 ms sleep, about three seconds, give WorkManager's
     * background threads time to run chained work and post state changes to the main looper.
     */
    private fun idleMain() = repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }

    @Test
    fun customerSyncMergesExportsAndSolves() = runBlocking {
        db.getLicenseDao().insert(CustomerSync().apply { name = "Local shop"; address = AddressSync().apply { countryId = "LT"; cityId = "VNO" } })
        // This row already has outer id C2, so it counts as a local edit of a server customer,
        // while the first row has none and must be registered. The copy inserted next is linked to
        // this row by innerId, and server.table("customers")[1] is the server's C2 row.
        val c2 = db.getLicenseDao().insert(CustomerSync().apply { outerId = "C2"; code = "K-002"; name = "SIA Veikals edited" })
        // The copy saved before the local edit equals the server's row: the edit is sent, not lost.
        db.getCategoryDao().insert(Gson().fromJson(server.table("customers")[1], CustomerSyncOriginal::class.java).apply { innerId = c2 })

        assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder<CustomerSyncWorker>(context).build().doWork())

        val customers = db.getLicenseDao().getAll().associateBy { it.name }
        assertEquals("C2", customers["SIA Veikals edited"]!!.outerId)
        assertEquals(server.table("customers").last().asJsonObject.get("Id").asString, customers["Local shop"]!!.outerId)
        assertEquals("SIA Veikals edited", server.table("customers")[1].asJsonObject.get("Name").asString)
        // Settling the conflict removes the pending copy.
        assertEquals(0, db.getCategoryDao().getAll().size)
        val contacts = db.getResponsibleDao().getAll().associateBy { it.outerId }
        // Contacts fetched from the server point to customers by local inner id, which is resolved
        // from the customers' outer ids during the merge.
        assertEquals(customers["UAB Kampelis"]!!.innerId, contacts["CT1"]!!.customerInnerId)
        assertEquals(listOf("LT", "LT", "LV"), db.getWarehouseDao().getAll().map { it.countryId })
        // One sync request, then ModifyCustomer for the edited C2, then RegisterCustomer for the
        // new shop, in that order.
        assertEquals(listOf("apps.sync-service/Sync", "apps/ModifyCustomer", "apps/RegisterCustomer"), server.calls)
    }

    @Test
    fun aContactMadeOnTheDeviceKeepsSurnameMobileAndMainThroughASyncRoundTrip() = runBlocking {
        // Local suspend helper that asserts one successful run of CustomerSyncWorker.
        suspend fun sync() = assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder<CustomerSyncWorker>(context).build().doWork())
        // The first sync imports the server's customers, so that C2 exists locally.
        sync()
        val customer = db.getLicenseDao().getAll().single { it.outerId == "C2" }.innerId
        db.getResponsibleDao().insertContact(ContactSync().apply { name = "Tomas"; surname = "Tomaitis"; telMob = "+37060000055"; main = 1; customerInnerId = customer })
        // The first sync sends the contact, the second reads it back from the server.
        sync(); sync()
        val tomas = db.getResponsibleDao().getAll().single { it.name == "Tomas" }
        // Surname, mobile number and the main flag must come back unchanged after the send and the
        // re-import.
        assertEquals(listOf("Tomaitis", "+37060000055", 1), listOf(tomas.surname, tomas.telMob, tomas.main))
    }

    @Test
    fun chainRunsAreasOneAfterAnother() {
        // runSyncChain enqueues the listed areas as unique work named by their tags, each after
        // the one before.
        SyncScheduler.runSyncChain(listOf("sync_worker_tag_products", "sync_worker_tag_orders"))
        idleMain()
        val wm = SyncScheduler.getWorkManager()
        // Each unique work name has exactly one record, and that record succeeded.
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), wm.getWorkInfosForUniqueWork("sync_worker_tag_products").get().map { it.state })
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), wm.getWorkInfosForUniqueWork("sync_worker_tag_orders").get().map { it.state })
    }

    @Test
    fun fullSyncQueuesStaleAreasAndSucceeds() = runBlocking {
        assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder<FullSyncWorker>(context).build().doWork())
        idleMain()
        // Nothing synced yet: products and customers are stale; orders and events always run.
        assertEquals(listOf("sync/Sync", "apps.sync-service/Sync", "apps.service/Api"), server.calls)
        // Every area that ran left a WorkStatus row keyed by its tag.
        assertEquals(setOf("sync_worker_tag_products", "sync_worker_tag_customers", "sync_worker_tag_orders", "sync_worker_tag_events"),
            db.getProductDao().getAll().map { it.workTag }.toSet())
    }
}
