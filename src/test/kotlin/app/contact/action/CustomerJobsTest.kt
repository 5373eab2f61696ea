/*
 * Drives the customer screens end to end in a Robolectric host activity. Rows go into the database
 * through the base class's db, a screen is shown, views are found by walking the view tree, and
 * results are checked in the database or in the activity's fragment container. The top-level
 * helpers walk views depth first in child order, so an index into edits() follows layout order.
 * choose() and confirm() idle the main looper after their click, so posted fragment transactions
 * and dialogs settle before the next assertion. Each test relies on the base class having cleared
 * the database and started the server.
 */
package app.contact.action

import app.waitFor
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.customer.CustomerInfoBinding
import app.customer.list.CustomerListScreen
import app.dialog.ContactFormFragment
import app.dialog.CustomerFormFragment
import app.home.CustomerClickHandler
import app.model.EditMode
import app.ui.ScreensTestApp
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.runBlocking
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.customer.CustomerForInfo
import lt.evtaro.datalib.models.dgs.customer.sync.AddressSync
import lt.evtaro.datalib.models.dgs.customer.sync.CitySync
import lt.evtaro.datalib.models.dgs.customer.sync.CountrySync
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync
import lt.evtaro.datalib.models.dgs.customer.sync.GpsSync
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Collects every TextInputEditText under view, depth first in child order; a leaf that is not an
 * edit adds nothing. Tests index this list by position, so changing a form's layout changes which
 * field an index such as [2] points to.
 */
fun edits(view: View): List<TextInputEditText> =
    if (view is TextInputEditText) listOf(view)
    else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } } ?: emptyList()

/** The view inside [v] that takes its clicks (an iconed row passes them to its card). */
fun clickable(v: View): View? = if (v.hasOnClickListeners()) v
    else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }

/**
 * Fails with a cast error when no dialog has been shown or the latest one is not an androidx
 * AlertDialog.
 */
fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

/** Picks the row [index] of the choice dialog shown last. */
fun choose(index: Int) {
    // A null view is passed, but the list's item listener still receives position and id, both set
    // to index.
    latestDialog().listView.performItemClick(null, index, index.toLong())
    ShadowLooper.idleMainLooper()
}

/**
 * Fails with a NullPointerException when the form has no btn_confirm view.
 */
fun confirm(form: View) {
    form.findViewById<View>(R.id.btn_confirm)!!.performClick()
    ShadowLooper.idleMainLooper()
}

/** The customer list, the customer form, the customer's tabs and its contacts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreensTestApp::class)
class CustomerJobsTest : CustomerScreenTestBase() {

    /**
     * Every test customer shares this address. phone goes to the mobile field and may be null, and
     * the fixed GPS gives a known position.
     */
    private fun address(phone: String?) = AddressSync().apply {
        address = "Gedimino pr. 1"; countryId = "LT"; telMob = phone; email = "info@kampelis.example"
        gps = GpsSync().apply { lat = 54.68; lon = 25.28 }
    }

    /**
     * Inserts synchronously and writes the generated inner id back onto the object, so tests can
     * open screens by that id. code is the name with a K- prefix.
     */
    private fun customer(name: String, outerId: String? = null, phone: String? = "+37060000001") = runBlocking {
        CustomerSync().apply { this.name = name; this.outerId = outerId; code = "K-$name"; address = address(phone) }
            .also { it.innerId = db.getLicenseDao().insert(it) }
    }

    @Test
    fun listSearchesByNameAndAddressAndOpensTheTappedCustomer() {
        customer("Kampelis"); customer("Veikals")
        val list = CustomerListScreen().apply { clickHandler = CustomerClickHandler(this) }
        show(list)
        // rows() waits until the adapter holds exactly two items, so this also shows that nothing
        // else was listed.
        assertEquals(listOf("Kampelis", "Veikals"), rows(list, 2))
        // In the two-word query, one word hits the first customer's name and the other its
        // address, and only that customer is kept. The 600 ms idle lets the query's debounce run.
        list.viewModel.onQueryChanged("kamp gedimino")
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(listOf("Kampelis"), rows(list, 1))

        // The adapter's single item is cast to CustomerForList, the type onItemClicked takes.
        list.onItemClicked(list.adapter.items.single() as lt.evtaro.datalib.models.dgs.customer.CustomerForList)
        ShadowLooper.idleMainLooper()
        // The tapped customer's tab screen replaces the list in the container.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is CustomerNavFragment)
    }

    @Test
    fun newCustomerNeedsANameThenIsSavedWithItsPickedPlaceAndGpsAndOffersItsTabs() {
        runBlocking {
            db.getRfidDao().insertAll(listOf(CountrySync().apply { outerId = "LT"; name = "Lietuva" }))
            db.getWarehouseDao().insertAll(listOf(CitySync().apply { outerId = "RIX"; name = "Riga"; countryId = "LV" },
                CitySync().apply { outerId = "VNO"; name = "Vilnius"; countryId = "LT" }))
        }
        // Confirming the empty form must not save anything: the listSelector query stays empty.
        val form = show(CustomerFormFragment().apply { setFormType(EditMode.NEW) })
        form.requireView().let { view ->
            confirm(view)
            assertTrue("no GPS and no name: refused", runBlocking { db.getLicenseDao().listSelector() }.isEmpty())
        }
        // The country, then a city of the picked country, each from its picker.
        assertEquals("Lietuva", pick(form, 3, 0))
        assertEquals("Vilnius", pick(form, 4, 0))
        // The position picked on the map (the GPS field's map picker) and a name.
        CustomerFormFragment.GpsMapItemFactory(formField(form)).invoke().onLatLngPicked!!(54.7, 25.3)
        // The third edit in layout order is the name field.
        edits(form.requireView())[2].setText("UAB Naujas")
        confirm(form.requireView())
        val saved = runBlocking { db.getLicenseDao().listSelector() }.single()
        assertEquals("UAB Naujas", saved.name)
        assertEquals(54.7, saved.address!!.gps!!.lat!!, 0.0)
        assertEquals("LT", saved.address!!.countryId)
        assertEquals("VNO", saved.address!!.cityId)

        // After the save, a dialog offers the new customer's tabs; its positive button opens
        // CustomerNavFragment for the saved inner id.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val tabs = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as CustomerNavFragment
        assertEquals(saved.innerId, tabs.viewModel.innerId)
    }

    /**
     * formInputMap is private to FormGroupedFragment, so it is read by reflection. single() throws
     * unless exactly one LocationInputField exists across all groups.
     */
    private fun formField(form: CustomerFormFragment): app.model.LocationInputField {
        val map = app.model.FormGroupedFragment::class.java.getDeclaredField("formInputMap").apply { isAccessible = true }
            .get(form) as Map<*, List<*>>
        return map.values.flatten().filterIsInstance<app.model.LocationInputField>().single()
    }

    @Test
    fun editOfASyncedCustomerKeepsItsOriginal() {
        val stored = customer("Kampelis", outerId = "C1")
        // The edit form is seeded with a CustomerForInfo copied from the stored row and passed
        // under the form_grouped_item argument.
        val item = CustomerForInfo().apply {
            innerId = stored.innerId; outerId = "C1"; name = stored.name; code = stored.code; address = stored.address
            country = CountrySync().apply { outerId = "LT"; name = "Lietuva" }
        }
        val form = show(CustomerFormFragment().apply { setFormType(EditMode.EDIT); arguments = bundleOf("form_grouped_item" to item) })
        edits(form.requireView())[2].setText("Kampelis ir Ko")
        confirm(form.requireView())
        // The save is not finished when confirm returns, so the test polls until the stored name
        // changes.
        waitFor("the edit") { runBlocking { db.getLicenseDao().findByInnerId(stored.innerId) }.name == "Kampelis ir Ko" }
        // The category DAO still lists a single row carrying the old name.
        assertEquals(listOf("Kampelis"), runBlocking { db.getCategoryDao().getAll() }.map { it.name })
    }

    @Test
    fun infoTabOpensTheMapAndTheDialer() {
        val stored = customer("Kampelis")
        val tabs = show(CustomerNavFragment().apply { arguments = bundleOf("args_customer_inner_id" to stored.innerId) })
        // Each tab is a child fragment tagged with its menu id as a string.
        val info = tabs.childFragmentManager.findFragmentByTag(R.id.nav_info.toString()) as CustomerInfoItem
        waitFor("the customer") { info.viewModelState != null }
        // infoView is private to InfoFragmentBase, so it is read by reflection.
        val binding = app.info.InfoFragmentBase::class.java.getDeclaredField("infoView").apply { isAccessible = true }
            .get(info) as CustomerInfoBinding

        // clickable() descends to the view that owns the listener. choose(0) then picks the first
        // entry of the dialog the tap opens, which starts a view intent.
        clickable(binding.phoneRow)!!.performClick()
        choose(0)
        val map = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        // The data is decoded before the comparison because the address and name sit
        // percent-encoded in the geo query.
        assertEquals("geo:0,0?q=Gedimino pr. 1(Kampelis)", Uri_decode(map.data.toString()))

        clickable(binding.emailRow)!!.performClick()
        // This tap starts an intent that wraps the dial intent, so the dial intent is read from
        // EXTRA_INTENT.
        val dial = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+37060000001", dial.data.toString())
    }

    private fun Uri_decode(s: String) = android.net.Uri.decode(s)

    @Test
    fun contactIsAddedThenEditedFromTheContactsTab() {
        val stored = customer("Kampelis")
        // The contacts tab is shown on its own, keyed by the customer's inner id.
        val contacts = show(ContactItem().apply { arguments = bundleOf("args_customer_inner_id" to stored.innerId) })
        contacts.fabAction.performClick()
        ShadowLooper.idleMainLooper()
        val form = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as ContactFormFragment
        // In layout order, edit 1 takes the first name and edit 3 the mobile number.
        edits(form.requireView()).let { it[1].setText("Ona"); it[3].setText("+37060000009") }
        confirm(form.requireView())
        // Confirming returns to the contacts list; the test polls because the save is
        // asynchronous.
        waitFor("the contacts list") { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is ContactItem }
        val contact = runBlocking { db.getResponsibleDao().listAllContacts() }.single()
        assertEquals(stored.innerId, contact.customerInnerId)
        assertEquals("+37060000009", contact.telMob)

        val list = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as ContactItem
        assertEquals(listOf("Ona"), rows(list, 1))
        // Tapping a contact opens a choice dialog, and row 0 of it opens the edit form.
        list.onItemClicked(contact)
        choose(0)
        val edit = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as ContactFormFragment
        // In the edit form, the surname is the third edit.
        edits(edit.requireView())[2].setText("Onaite")
        confirm(edit.requireView())
        waitFor("the contacts list") { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) is ContactItem }
        assertEquals("Onaite", runBlocking { db.getResponsibleDao().findContactByInnerId(contact.innerId) }.surname)
        // Only AlertDialogs may still be showing; any other kind of dialog left open fails the
        // test.
        assertNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it !is AlertDialog })
    }
}
