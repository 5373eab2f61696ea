/*
 * Runs OrderSyncWorker, EventSyncWorker and CallLogSyncWorker once or twice against rows written
 * straight into DgsDatabase. It then checks what reached DgsStandInServer's tables and what each
 * worker wrote back locally, such as outer ids and sync flags. StandInDatabaseTest supplies a
 * fresh database for every test and points the server preference at the running server. Server
 * rows are read as JSON objects, and their Id field must match the outer id stored on the device.
 */
package lt.evtaro.datalib.sync.workers

import android.graphics.Bitmap
import android.net.Uri
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.calls.ActivityType
import app.remote.RemoteTestApp
import app.task.ActiveTaskInfo
import files.FileReference
import kotlinx.coroutines.runBlocking
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.customer.call.CallLog
import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync
import lt.evtaro.datalib.models.dgs.event.Event
import lt.evtaro.datalib.models.dgs.orders.SaleOrderItemSync
import lt.evtaro.datalib.models.dgs.orders.SaleOrderSync
import lt.evtaro.datalib.models.dgs.products.sync.ProductSync
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** The workers that send local orders, events and call logs to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RemoteTestApp::class)
class SendingWorkersTest : StandInDatabaseTest() {
    /**
     * Blocks so that this non-suspending helper can return the new customer's inner id. The
     * customer has no outer id, so each worker must send it before the rows that refer to it.
     */
    private fun newCustomer(name: String) = runBlocking {
        db.getLicenseDao().insert(CustomerSync().apply { this.name = name; code = name })
    }

    @Test
    fun orderSyncExportsTheCustomerAndSkipsTheActiveOrder() = runBlocking {
        val customer = newCustomer("New shop")
        db.getDocumentDao().insertAll(listOf(ProductSync().apply { outerId = "P2"; name = "Juice" }))
        val product = db.getDocumentDao().getAll().single().innerId
        val sent = db.getTransferDao().insert(SaleOrderSync().apply { customerId = customer; dateCreated = "2026-12-14" })
        db.getItemDao().insertItem(SaleOrderItemSync(sent, product, 2.0))
        val active = db.getTransferDao().insert(SaleOrderSync().apply { customerId = customer; dateCreated = "2026-12-14" })
        // Registering the second order as the SALE_ORDER active task is what keeps the worker from
        // sending it.
        db.getSessionDao().insertActiveTask(ActiveTaskInfo(ActivityType.SALE_ORDER, active))

        // A second sync finds the sent order has its outer id and sends it no more.
        repeat(2) { assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder<OrderSyncWorker>(context).build().doWork()) }

        // The worker ran twice, yet the server holds exactly one order, so the outer id saved by
        // the first run stopped a resend.
        val order = server.table("saleOrders").single().asJsonObject
        db.query("SELECT outerId FROM SaleOrderSync WHERE innerId = ?", arrayOf(sent)).use { it.moveToFirst(); assertEquals(order.get("Id").asString, it.getString(0)) }
        // Only the active order is still listed, so a sent order no longer appears in getAll.
        assertEquals(listOf(active), db.getTransferDao().getAll().map { it.innerId })
        // The customer was sent first, and the order carries the Id the server gave that customer
        // rather than the local inner id.
        assertEquals(server.table("customers").last().asJsonObject.get("Id").asString, order.get("CustomerId").asString)
    }

    @Test
    fun eventSyncFetchesTypesExportsCustomerAndContactThenImages() = runBlocking {
        val customer = newCustomer("Event shop")
        val contact = db.getResponsibleDao().insertContact(ContactSync().apply { name = "Ona"; customerInnerId = customer })
        db.getStockDao().saveEvent(Event().apply {
            customerInnerId = customer; customerContactInnerId = contact; note = "visit"; startDate = "2026-12-14 10:00"
        })
        // A single run fetches the event types and also sends the customer, the contact and the
        // event.
        assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder<EventSyncWorker>(context).build().doWork())
        assertEquals(listOf("ET1", "ET2", "ET3"), db.getAssetDao().getAll().map { it.outerId })
        val event = db.getStockDao().getAllEvents().single()
        assertEquals(server.table("events").last().asJsonObject.get("Id").asString, event.outerId)
        assertEquals(server.table("contacts").last().asJsonObject.get("Id").asString, event.contact!!.outerId)

        // A real 8 by 8 JPEG in the cache directory gives the image upload bytes to read through
        // the file Uri.
        val photo = File(context.cacheDir, "photo.jpg")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The file refers to the event by inner id and starts unsynced. The next run uploads it
        // with the event's outer id as DefId and then marks it synced.
        db.getFixedAssetDao().insertFile(FileReference(0, event.innerId, Uri.fromFile(photo).toString(), "jpg", false))
        assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder<EventSyncWorker>(context).build().doWork())
        assertEquals(event.outerId, server.table("files").last().asJsonObject.get("DefId").asString)
        assertEquals(0, db.getFixedAssetDao().getUnsyncedFiles(event.innerId).size)
    }

    @Test
    fun callLogSyncRegistersThenUpdatesAndSkipsCallsWithoutContact() = runBlocking {
        val customer = newCustomer("Caller")
        val contact = db.getResponsibleDao().insertContact(ContactSync().apply { name = "Jonas"; customerInnerId = customer })
        val call = db.getBranchDao().insertCallLog(CallLog(callerPhoneNo = "+37060000009", customerInnerId = customer, contactInnerId = contact, note = "asked for prices"))
        // This call has neither customer nor contact, so the worker skips it and it stays in
        // getNonSynced.
        db.getBranchDao().insertCallLog(CallLog(callerPhoneNo = "+37060000010"))

        assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder<CallLogSyncWorker>(context).build().doWork())
        val row = server.table("callLogs").single().asJsonObject
        assertEquals("asked for prices", row.get("Text").asString)
        // The server row's Title is the customer's name, taken through customerInnerId.
        assertEquals("Caller", row.get("Title").asString)
        val stored = db.getBranchDao().getCallLogByInnerId(call)!!
        // The Id that the server assigned is saved as the call's outerId.
        assertEquals(row.get("Id").asString, stored.outerId)
        assertEquals(listOf("+37060000010"), db.getBranchDao().getNonSynced().map { it.callerPhoneNo })
    }
}
