/*
 * Exercises DgsDatabase, the Room singleton, against a fresh on-disk file for every test. open
 * deletes the file and clears the cached instance before getInstance, and close shuts the instance
 * and clears it again, so no test sees another test's rows. The schema tests drop
 * room_master_table so that Room validates every table on reopen. The DAO tests write through the
 * database's DAO accessors and read back through getAll, lookups, joined relations and LiveData
 * lists. The helpers row, roundTrip, count and await keep no state of their own beyond db.
 */
package lt.evtaro.datalib.database

import android.content.Context
import android.os.Bundle
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.test.core.app.ApplicationProvider
import app.calls.ActivityType
import app.calls.CallResult
import files.FileReference
import app.sync2.ModelBaseDao
import app.sync2.SyncSource
import app.task.ActiveTaskInfo
import app.work.WorkLogMessage
import app.work.WorkStatus
import kotlinx.coroutines.runBlocking
import lt.evtaro.datalib.models.dgs.ModelBase
import lt.evtaro.datalib.models.dgs.customer.CustomerReminder
import lt.evtaro.datalib.models.dgs.customer.call.CallLog
import lt.evtaro.datalib.models.other.adminlogin.AdminOrganization
import lt.evtaro.datalib.models.other.adminlogin.AdminUser
import lt.evtaro.datalib.models.dgs.customer.sync.AddressSync
import lt.evtaro.datalib.models.dgs.customer.sync.CitySync
import lt.evtaro.datalib.models.dgs.customer.sync.ClassificationSync
import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync
import lt.evtaro.datalib.models.dgs.customer.sync.CountrySync
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync
import lt.evtaro.datalib.models.dgs.customer.sync.DiscountAgreementCatalogSync
import lt.evtaro.datalib.models.dgs.customer.sync.PaymentTermsSync
import lt.evtaro.datalib.models.dgs.event.Event
import lt.evtaro.datalib.models.dgs.event.EventType
import lt.evtaro.datalib.models.dgs.orders.SaleOrderItemSync
import lt.evtaro.datalib.models.dgs.orders.SaleOrderSync
import lt.evtaro.datalib.models.dgs.products.sync.ProductGroupSync
import lt.evtaro.datalib.models.dgs.products.sync.ProductSync
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DgsDatabaseTest {
    private lateinit var context: Context
    private lateinit var db: DgsDatabase

    @Before
    fun open() {
        context = ApplicationProvider.getApplicationContext()
        // Deleting the file and clearing instance makes getInstance build a new database rather
        // than return the previous test's connection.
        context.deleteDatabase(DgsDatabase.NAME)
        DgsDatabase.instance = null
        db = DgsDatabase.getInstance(context)
    }

    @After
    fun close() {
        // Closing through instance rather than db also covers reopenWithValidation, which replaces
        // db with a new instance.
        DgsDatabase.instance?.close()
        DgsDatabase.instance = null
    }

    /** Forgets the stored identity so that the next open validates the schema on disk. */
    private fun reopenWithValidation(change: String? = null): DgsDatabase {
        // Without room_master_table, Room has no stored identity hash to compare. On the next open
        // it checks every table against its entity and throws IllegalStateException on a mismatch.
        // The optional change is run after the drop, so that validation sees it.
        db.openHelper.writableDatabase.execSQL("DROP TABLE room_master_table")
        change?.let { db.openHelper.writableDatabase.execSQL(it) }
        db.close()
        DgsDatabase.instance = null
        db = DgsDatabase.getInstance(context)
        // Touching writableDatabase forces the open, and with it the validation, to happen here
        // instead of at the first query.
        db.openHelper.writableDatabase
        return db
    }

    @Test
    fun databaseOpensAndPassesItsOwnValidation() {
        reopenWithValidation()
        db.openHelper.readableDatabase.query("SELECT identity_hash FROM room_master_table").use {
            it.moveToFirst()
            // Room writes the identity hash back after a successful open, so any change to an
            // entity changes this value and fails the assertion.
            assertEquals("6378c77f3b7a36b2332aa08c23387eaf", it.getString(0))
        }
        // getInstance without a context and the three alias accessors must all return the same
        // object the test opened.
        assertTrue(DgsDatabase.getInstance() === db)
        assertTrue(DgsDatabase.get() === db && DgsDatabase.getDatabase() === db && DgsDatabase.getAppDatabase() === db)
    }

    @Test
    fun validationRejectsAChangedTable() {
        try {
            // The added column makes the CitySync table differ from its entity, so the reopen
            // throws before fail is reached. The catch then checks that the message names the
            // table.
            reopenWithValidation("ALTER TABLE CitySync ADD COLUMN extra TEXT")
            fail("a changed CitySync table must fail validation")
        } catch (e: IllegalStateException) {
            assertTrue(e.message, e.message!!.contains("CitySync"))
        }
    }

    /**
     * Fills the three ModelBase fields that roundTrip checks, with n making them distinct. For
     * example, n = 2 gives code C2, name Name 2 and outerId O2, which the later lookups use.
     */
    private fun <T : ModelBase> row(make: () -> T, n: Int) = make().apply {
        code = "C$n"; name = "Name $n"; outerId = "O$n"
    }

    /** insertAll, getAll, updateAll, deleteByIds (two ids at once) and, for lookups, the outerId lookup. */
    private suspend fun <T : ModelBase> roundTrip(dao: SyncSource<T>, make: () -> T) {
        // insertAll returns one generated id per row in list order, so ids[0] and ids[2] are the
        // rows named Name 1 and Name 3.
        val ids = dao.insertAll(listOf(row(make, 1), row(make, 2), row(make, 3)))
        assertEquals(3, ids.size)
        val all = dao.getAll()
        // getAll must return the rows in insertion order for this list comparison to hold.
        assertEquals(listOf("Name 1", "Name 2", "Name 3"), all.map { it.name })
        val changed = all.first { it.outerId == "O2" }.apply { name = "Changed" }
        dao.updateAll(listOf(changed))
        // lookupFunction by outerId exists only on ModelBaseDao. An unknown outerId yields null
        // rather than an exception.
        if (dao is ModelBaseDao<T>) {
            assertEquals("Changed", dao.lookupFunction("O2")!!.name)
            assertNull(dao.lookupFunction("missing"))
        }
        // Removing two ids in one call leaves only the edited middle row, which proves both the
        // update and the multi-id delete.
        dao.deleteByIds(listOf(ids[0], ids[2]))
        assertEquals(listOf("Changed"), dao.getAll().map { it.name })
    }

    @Test
    fun syncJobFamiliesRoundTrip() = runBlocking {
        // Each accessor is paired with the model its DAO stores, for example getRfidDao with
        // CountrySync. The lambdas set extra fields before row fills the common ones.
        roundTrip(db.getRfidDao(), ::CountrySync)
        roundTrip(db.getWarehouseDao()) { CitySync().apply { countryId = "LT" } }
        roundTrip(db.getStatusDao(), ::ClassificationSync)
        roundTrip(db.getLocationDao(), ::DiscountAgreementCatalogSync)
        roundTrip(db.getInventoryDao(), ::PaymentTermsSync)
        roundTrip(db.getUnitDao(), ::ProductGroupSync)
        roundTrip(db.getAssetDao(), ::EventType)
        roundTrip(db.getDocumentDao()) { ProductSync().apply { finalPrice = 2.5 } }
        roundTrip(db.getLicenseDao()) { CustomerSync().apply { address = AddressSync().apply { tel1 = "+370" } } }
        roundTrip(db.getResponsibleDao()) { ContactSync().apply { telMob = "+37060000000" } }
        // The embedded AddressSync survives storage: the lookup by O2 returns the tel1 that the
        // factory set.
        assertEquals("+370", db.getLicenseDao().lookupFunction("O2")!!.address!!.tel1)
        // The argument ends in a % wildcard, and the one contact left after roundTrip matches it.
        assertEquals(1, db.getResponsibleDao().findContactsByPhone("+3706%").size)

        // The single-row writes the forms and conflict solvers use.
        val customerId = db.getLicenseDao().insert(CustomerSync().apply { name = "New" })
        // insert returns the inner id, and findByInnerId uses it to load the row for editing and
        // again to reread it.
        db.getLicenseDao().update(db.getLicenseDao().findByInnerId(customerId).apply { vatNo = "LT1" })
        assertEquals("LT1", db.getLicenseDao().findByInnerId(customerId).vatNo)
        val contactId = db.getResponsibleDao().insertContact(ContactSync().apply { customerInnerId = customerId })
        db.getResponsibleDao().updateContact(db.getResponsibleDao().findContactByInnerId(contactId).apply { surname = "Smith" })
        assertEquals("Smith", db.getResponsibleDao().findContactByInnerId(contactId).surname)
    }

    @Test
    fun workStatusLogAndActiveTask() = runBlocking {
        // Two upserts with the same work tag leave a single row that holds the later success flag,
        // with an end time set.
        db.getProductDao().upsert(WorkStatus("sync", false))
        db.getProductDao().upsert(WorkStatus("sync", true))
        val status = db.getProductDao().getAll().single()
        assertTrue(status.isSuccess)
        assertNotNull(status.endTime)

        // insertMessage returns the new row id, which is positive once the row is stored.
        assertTrue(db.getFileDao().insertMessage(WorkLogMessage("started", false)) > 0)
        db.getFileDao().deleteAll()

        // One row per activity type: saving again replaces the task.
        db.getSessionDao().insertActiveTask(ActiveTaskInfo(ActivityType.SALE_ORDER, 5L, true))
        db.getSessionDao().insertActiveTask(ActiveTaskInfo(ActivityType.SALE_ORDER, 7L, false))
        // The second task for the same activity type replaced the first. A type with no saved task
        // yields null.
        assertEquals(7L, db.getSessionDao().getActiveTask(ActivityType.SALE_ORDER)!!.taskInnerId)
        assertNull(db.getSessionDao().getActiveTask(ActivityType.EVENT))
    }

    @Test
    fun ordersAndEventsLoadWithTheRowsTheyJoin() = runBlocking {
        // The country and city are stored first, so the customer's address ids can join to them.
        // The city name read through the order's customer comes from that join.
        db.getRfidDao().insertAll(listOf(CountrySync().apply { outerId = "LT"; name = "Lithuania" }))
        db.getWarehouseDao().insertAll(listOf(CitySync().apply { outerId = "VNO"; name = "Vilnius"; countryId = "LT" }))
        val shopId = db.getLicenseDao().insertAll(listOf(CustomerSync().apply {
            name = "Shop"; address = AddressSync().apply { countryId = "LT"; cityId = "VNO" }
        })).single()
        val productId = db.getDocumentDao().insertAll(listOf(ProductSync().apply { name = "Nails" })).single()

        // The order refers to the customer by the inner id that insertAll returned, and the item
        // refers to the order and the product the same way.
        val orderId = db.getTransferDao().insert(SaleOrderSync().apply { customerId = shopId; note = "first" })
        db.getItemDao().insertItem(SaleOrderItemSync(orderId, productId, 3.0))
        // findSaleItem finds the item by its order and product ids, and updateItem writes the new
        // quantity over that same row.
        val item = db.getItemDao().findSaleItem(orderId, productId)!!
        item.quantity = 5.0
        db.getItemDao().updateItem(item)

        val order = db.getTransferDao().getAll().single()
        assertEquals("Shop", order.customer!!.name)
        assertEquals("Vilnius", order.customer!!.city!!.name)
        val items = db.getItemDao().getAll(orderId)
        // A delta of 0.0 means the stored double must come back exactly.
        assertEquals(5.0, items.single().quantity!!, 0.0)
        assertEquals("Nails", items.single().product!!.name)

        val typeId = db.getAssetDao().insertAll(listOf(EventType().apply { name = "Visit" })).single()
        // saveEvent leaves outerId unset, so the event is listed by getEventsWithoutOuterId with
        // its type and customer joined.
        db.getStockDao().saveEvent(Event().apply { customerInnerId = shopId; eventTypeInnerId = typeId; startDate = "2024-01-02" })
        val event = db.getStockDao().getEventsWithoutOuterId().single()
        assertEquals("Visit", event.eventType!!.name)
        assertEquals("Shop", event.customer!!.name)
    }

    /**
     * Counts rows with raw SQL rather than a DAO, so a delete is checked independently of the
     * DAO's own queries.
     */
    private fun count(table: String): Int =
        db.openHelper.readableDatabase.query("SELECT count(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun callLogFilesAdminAndReminders() = runBlocking {
        val calls = db.getBranchDao()
        // The CallResult value is stored and read back unchanged. A new call starts unsynced, so
        // getNonSynced lists it until updateCallLog saves synced = true.
        val callId = calls.insertCallLog(CallLog(callerPhoneNo = "+37060000000", result = CallResult.BUSY))
        val call = calls.getCallLogByInnerId(callId)!!
        assertEquals(CallResult.BUSY, call.result)
        assertEquals(1, calls.getNonSynced().size)
        calls.updateCallLog(call.apply { synced = true })
        assertEquals(0, calls.getNonSynced().size)

        val files = db.getFixedAssetDao()
        // innerId 0 lets the database assign an id. getUnsyncedFiles filters by the second
        // constructor argument and the false flag, so after updateFile sets the flag to true the
        // list is empty.
        val fileId = files.insertFile(FileReference(0, 9L, "content://photo/1", "jpg", false))
        assertEquals(listOf(fileId), files.getUnsyncedFiles(9L).map { it.innerId })
        files.updateFile(FileReference(fileId, 9L, "content://photo/1", "jpg", true))
        assertTrue(files.getUnsyncedFiles(9L).isEmpty())

        // A user is stored under the organisation's name. getSingleOrganizations returns each
        // organisation with its users attached, and an unknown user name yields null.
        db.getUserDao().insert(AdminOrganization("Org", "https://example.invalid", 1))
        db.getPersonDao().insert(AdminUser("Org", "ann", "pw", null))
        assertEquals("https://example.invalid", db.getUserDao().getSingleOrganization("Org")!!.url)
        assertEquals("ann", db.getUserDao().getSingleOrganizations().single().users.single().name)
        assertEquals("pw", db.getPersonDao().getSingleAdminUser("Org", "ann")!!.pw)
        assertNull(db.getPersonDao().getSingleAdminUser("Org", "bob"))

        val reminder = CustomerReminder().apply { date = "2024-01-01"; note = "call back" }
        // The generated id is stored back on the object, so the later update and delete address
        // this row.
        reminder.innerId = db.getNoteDao().insertReminder(reminder)
        db.getNoteDao().updateReminder(reminder.apply { completed = true })
        // Raw SQL shows that the boolean completed is stored as the integer 1.
        db.openHelper.readableDatabase.query("SELECT completed FROM CustomerReminder").use {
            it.moveToFirst(); assertEquals(1, it.getInt(0))
        }
        db.getNoteDao().deleteReminder(reminder)
        assertEquals(0, count("CustomerReminder"))
    }

    /**
     * Returns the first non-null value of a LiveData. The observer keeps the LiveData active so
     * that Room runs its query. Each pass idles the main looper to deliver posted results, then
     * sleeps to give the background query time. After 300 passes of 10 ms, about three seconds, it
     * throws, and finally removes the observer on both paths.
     */
    private fun <T> LiveData<T>.await(): T {
        val observer = Observer<T> {}
        observeForever(observer)
        try {
            repeat(300) {
                shadowOf(Looper.getMainLooper()).idle()
                // Because repeat is inline, this return leaves await itself, not just the lambda.
                value?.let { return it }
                Thread.sleep(10)
            }
            throw AssertionError("the LiveData gave no value")
        } finally {
            removeObserver(observer)
        }
    }

    @Test
    fun liveListsJoinTheirRelations() = runBlocking {
        db.getRfidDao().insertAll(listOf(CountrySync().apply { outerId = "LT"; name = "Lithuania" }))
        db.getWarehouseDao().insertAll(listOf(CitySync().apply { outerId = "VNO"; name = "Vilnius"; countryId = "LT" }))
        db.getLicenseDao().insertAll(listOf(CustomerSync().apply {
            name = "Shop"; address = AddressSync().apply { address = "Main st. 1"; countryId = "LT"; cityId = "VNO" }
        }))
        // fullAddress joins the street with the city name and the country name found through the
        // address ids, comma separated and in that order.
        val customer = db.getCountDao().customerListProvider.invoke(null).await().single()
        assertEquals("Main st. 1, Vilnius, Lithuania", customer.fullAddress.toString())

        // countryCitiesSelector reads the country outer id from the Bundle key and lists only the
        // cities whose countryId matches it.
        val cities = db.getWarehouseDao().countryCitiesSelector(Bundle().apply { putString("arg_country_outer_id", "LT") }).await()
        assertEquals(listOf("Vilnius"), cities.map { it.name })
    }
}
