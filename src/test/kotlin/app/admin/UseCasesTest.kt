/*
 * Robolectric tests that run the app's use cases against the real DgsDatabase and a local HTTP
 * server, checking both the stored rows and what the server recorded. Before each test a new
 * server is started, its URL is written to the default shared preferences under
 * DgsApi.KEY_SERVER_URL, and DgsDatabase.instance is cleared. After each test the server is
 * stopped and the database is closed and cleared again. The customer and contact helpers insert
 * linked rows and keep the returned inner ids. trackCall drives phone call states through
 * CallStateListener until CallHelper reports a saved CallLog.
 */
package app.admin

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.calls.ActivityType
import app.calls.CallResult
import app.network.api.DgsApi
import app.remote.RemoteTestApp
import app.state.Result
import call.CallHelper
import call.CallStateListener
import images.ImageSize
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.customer.call.CallLog
import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync
import lt.evtaro.datalib.models.dgs.event.Event
import lt.evtaro.datalib.models.dgs.products.FileInfo
import lt.evtaro.datalib.models.other.adminlogin.AdminUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.DgsStandInServer

/** The customer, contact, call, image, event, order and admin use cases on a fresh database and the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RemoteTestApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UseCasesTest {
    private lateinit var server: DgsStandInServer
    private lateinit var context: Context
    /**
     * This is a getter, so each use calls DgsDatabase.getInstance again and follows the resets
     * done in start and stop.
     */
    private val db get() = DgsDatabase.getInstance()

    @Before
    fun start() {
        context = ApplicationProvider.getApplicationContext()
        server = DgsStandInServer().start()
        // commit writes synchronously, so the server URL is in place before the first use case
        // runs.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(DgsApi.KEY_SERVER_URL, server.url).commit()
        // Clears any instance left by an earlier test before db is first used.
        DgsDatabase.instance = null
    }

    @After
    fun stop() {
        server.stop()
        // The ?. skips the close when no instance was created.
        DgsDatabase.instance?.close()
        DgsDatabase.instance = null
    }

    /**
     * An outerId of null gives a customer the server has never seen. The id returned by the insert
     * becomes innerId, so contacts can point at the row.
     */
    private suspend fun customer(outerId: String?): CustomerSync =
        CustomerSync().apply { this.outerId = outerId; name = "Kampelis" }.also { it.innerId = db.getLicenseDao().insert(it) }

    /**
     * The contact is tied to its customer through customerInnerId. The id returned by
     * addContactToDb is kept as innerId.
     */
    private suspend fun contact(customer: CustomerSync, phone: String) = ContactSync().apply {
        name = "Ona"; surname = "Onaite"; position = "Buyer"; telMob = phone; email = "ona@k.example"; main = 1
        customerInnerId = customer.innerId
    }.also { it.innerId = CustomerContactUseCases.addContactToDb(it) }

    @Test
    fun contactRegisteredLocallyAndOnTheServerThenEditedWithItsSnapshot() = runBlocking {
        val contact = contact(customer("C1"), "+37060000099")
        val result = CustomerContactUseCases.addContactToApi(contact)
        // The cast fails the test if the use case answered with an error. The server's id must
        // then also be on the local row.
        val id = (result as Result.Success).data.id!!
        assertEquals(id, db.getResponsibleDao().findContactByInnerId(contact.innerId).outerId)
        // single fails unless exactly one server row carries that Id.
        val row = server.table("contacts").map { it.asJsonObject }.single { it.get("Id").asString == id }
        assertEquals("C1", row.get("customerOuterId").asString)
        assertEquals("Ona", row.get("Name").asString)

        // An edit of a synced contact keeps the stored values as the original, until the server takes the change.
        CustomerContactUseCases.modifyContactInDb(db.getResponsibleDao().findContactByInnerId(contact.innerId).apply { name = "Ona B." })
        assertEquals(listOf("Ona"), db.getCodeDao().getAll().map { it.name })
        assertEquals("Ona B.", db.getResponsibleDao().findContactByInnerId(contact.innerId).name)
        assertTrue(CustomerContactUseCases.modifyContactInApi(db.getResponsibleDao().findContactByInnerId(contact.innerId)) is Result.Success)
        assertTrue(db.getCodeDao().getAll().isEmpty())
        assertEquals("Ona B.", server.table("contacts").map { it.asJsonObject }.single { it.get("Id").asString == id }.get("Name").asString)
    }

    @Test
    fun contactOfAnUnsyncedCustomerIsNotSent() = runBlocking {
        val contact = contact(customer(null), "+1")
        val result = CustomerContactUseCases.addContactToApi(contact)
        // The error message is expected to name the contact. The empty calls list shows that no
        // request reached any server operation.
        assertTrue((result as Result.Error).message!!.contains("Ona"))
        assertTrue(server.calls.isEmpty())
        assertNull(db.getResponsibleDao().findContactByInnerId(contact.innerId).outerId)
    }

    /**
     * Applies the given states in order to Robolectric's shadow TelephonyManager, then blocks for
     * up to 20 seconds until CallHelper reports a saved log.
     */
    private fun trackCall(vararg states: Int, number: String): CallLog {
        val saved = CountDownLatch(1)
        var log: CallLog? = null
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // As CallService listens: the phone's call state goes to CallStateListener and CallHelper.
        telephony.listen(CallStateListener(CallHelper { log = it; saved.countDown() }), PhoneStateListener.LISTEN_CALL_STATE)
        states.forEach { shadowOf(telephony).setCallState(it, number) }
        assertTrue("the call was not saved", saved.await(20, TimeUnit.SECONDS))
        // log is assigned before countDown, and await returned true, so the latch makes the
        // assignment visible on this thread.
        return log!!
    }

    @Test
    fun answeredCallIsStoredWithItsContactFromRingingToEnd() = runBlocking {
        val customer = customer("C1")
        val contact = contact(customer, "+37060000077")
        // Ringing, then off-hook, then idle: an incoming call that was answered.
        val log = trackCall(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK, TelephonyManager.CALL_STATE_IDLE, number = "+37060000077")
        val stored = db.getBranchDao().getCallLogByInnerId(log.innerId)!!
        // The only tie between the call and the contact is the number they share.
        assertEquals(contact.innerId, stored.contactInnerId)
        assertEquals(customer.innerId, stored.customerInnerId)
        assertEquals(1, stored.direction)
        assertEquals(CallResult.CONNECTED, stored.result)
        assertNotNull(stored.endDate)
        assertEquals(server.table("callLogs").single().asJsonObject.get("Id").asString, stored.outerId)
        assertEquals("+37060000077", server.table("callLogs").single().asJsonObject.get("ClientPhone").asString)
    }

    @Test
    fun missedCallWhileTheServerIsDownIsStillLogged() = runBlocking {
        // Only the next request fails: the server answers it with 503 and an empty body, then
        // clears faultNext.
        server.faultNext = 503
        // Ringing straight to idle, with no off-hook, is a call that was not answered.
        val log = trackCall(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_IDLE, number = "+100")
        val stored = db.getBranchDao().getCallLogByInnerId(log.innerId)!!
        assertEquals(CallResult.NOT_ANSWERED, stored.result)
        assertNull(stored.outerId)
        // No contact exists in this test, so none can be linked.
        assertNull(stored.contactInnerId)
        // Later the call log is completed on the server: an update needs the server's id, a register gives one.
        assertTrue(CustomerCallUseCases.updateCallLogInApi(stored, "t", "x") is Result.Error)
        assertFalse(db.getBranchDao().getCallLogByInnerId(log.innerId)!!.synced)
        val callId = (CustomerCallUseCases.registerCallLogInApi(stored, "t", "x") as Result.Success).data.callId
        val synced = db.getBranchDao().getCallLogByInnerId(log.innerId)!!
        assertTrue(synced.synced)
        assertEquals(callId, synced.outerId)
        // The server keeps the numeric code of CallResult.NOT_ANSWERED, read as an int.
        assertEquals(CallResult.NOT_ANSWERED.result, server.table("callLogs").single().asJsonObject.get("Result").asInt)
    }

    @Test
    fun imageUploadedThenThumbnailCachedAsJpegAndNoteChanged() = runBlocking {
        val photo = File(context.cacheDir, "photo.jpg")
        // An 800 x 600 JPEG in the cache folder serves as the uploaded photo.
        photo.outputStream().use { Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val (fileId, version) = (ImageUseCases.saveImage(photo.path, "front", "shop") as Result.Success).data
        // The server row stores the extension as jpg, without the dot that the FileInfo below
        // carries.
        assertEquals("jpg", server.table("files").single().asJsonObject.get("FileExt").asString)

        val info = FileInfo(fileId, "front", ".jpg", null, version)
        val name = (ImageUseCases.getImageResult(info, ImageSize.THUMBNAIL) as Result.Success).data
        val cached = File(context.cacheDir, name)
        // inJustDecodeBounds reads only the header, which gives the type and size without decoding
        // the pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(cached.path, bounds)
        assertEquals("image/jpeg", bounds.outMimeType)
        assertTrue(bounds.outWidth <= ImageSize.THUMBNAIL.width && bounds.outHeight <= ImageSize.THUMBNAIL.height)
        // A second fetch is answered from the cache.
        val calls = server.calls.size
        assertEquals(name, (ImageUseCases.getImageResult(info, ImageSize.THUMBNAIL) as Result.Success).data)
        assertEquals(calls, server.calls.size)

        assertEquals("back", (ImageUseCases.modifyNote(info, "back") as Result.Success).data)
        assertEquals("back", server.table("files").single().asJsonObject.get("Note").asString)
        // F0 is not on the server, so both the note change and the fetch of its original must
        // fail.
        assertTrue(ImageUseCases.modifyNote(FileInfo("F0", null, null, null, null), "x") is Result.Error)
        assertTrue(ImageUseCases.getImageResult(FileInfo("F0", null, ".jpg", null, "1"), ImageSize.ORIGINAL) is Result.Error)
    }

    @Test
    fun eventCommittedLocallyAndRegistered() = runBlocking {
        val event = lt.evtaro.datalib.models.dgs.event.EventForList().apply { note = "visit"; startDate = "20261214090000000" }
        EventInfoUseCase.commitEvent(event)
        val saved = db.getStockDao().getAllEvents().single()
        assertEquals("visit", saved.note)
        // Only note and startDate were set before the commit, yet the saved row must have an end
        // date.
        assertNotNull(saved.endDate)
        assertNull(db.getSessionDao().getActiveTask(ActivityType.EVENT)?.taskInnerId)

        // The committed (stored) event is registered; the server's id is kept on the stored row.
        val id = (EventApi.addEventToApi(saved) as Result.Success).data
        assertEquals(id, db.getStockDao().getAllEvents().single().outerId)
        assertEquals("visit", server.table("events").single().asJsonObject.get("Note").asString)
    }

    @Test
    fun orderedItemQuantityIsReplacedNotDuplicated() = runBlocking {
        // Product 3 is added to order 7 twice. The quantity 5.0 must replace 2.0, not add up to
        // 7.0 or create a second line.
        OrdersUseCases.addOrderedItem(7, 3, 2.0)
        OrdersUseCases.addOrderedItem(7, 3, 5.0)
        assertEquals(5.0, OrdersUseCases.findSaleOrderItem(7, 3)!!.quantity!!, 0.0)
        // Product 4 was never added to order 7, so there is no line for it.
        assertNull(OrdersUseCases.findSaleOrderItem(7, 4))
        // The same product in another order is a line of its own; order 7 keeps its line.
        OrdersUseCases.addOrderedItem(8, 3, 1.0)
        assertEquals(5.0, OrdersUseCases.findSaleOrderItem(7, 3)!!.quantity!!, 0.0)
        assertEquals(1.0, OrdersUseCases.findSaleOrderItem(8, 3)!!.quantity!!, 0.0)
    }

    @Test
    fun adminUserNamesAreUniquePerOrganisation() = runBlocking {
        // The lookup matches only when both the organisation and the user name agree.
        assertFalse(AdminUserListUseCase.isExistingAdminUser("Org", "ona"))
        db.getPersonDao().insert(AdminUser("Org", "ona", "pw", null))
        assertTrue(AdminUserListUseCase.isExistingAdminUser("Org", "ona"))
        assertFalse(AdminUserListUseCase.isExistingAdminUser("Other", "ona"))
    }
}
