/*
 * Drives local sale orders through the screens. @Before syncs the products and inserts one
 * customer, and newOrder inserts orders for that customer directly. The first test creates an
 * order through the list button and the form, adds lines from the products tab with orderQuantity,
 * finishes the order and finds it in the list. The second edits an order's header and deletes it
 * along with its items through SaleOrderActionHandler. The last checks that while
 * SaleOrderSelection holds an active order, both a new order and opening another one are refused
 * with a dialog.
 */
package sale.list

import app.waitFor
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.TestListenableWorkerBuilder
import app.contact.action.CustomerScreenTestBase
import app.nav.orders.SaleOrderRegistrationNavFragment
import app.nav.orders.SaleOrderSelection
import app.orderform.SaleOrderFormController
import app.ui.ScreensTestApp
import com.google.android.material.textfield.TextInputEditText
import kotlinx.coroutines.runBlocking
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync
import lt.evtaro.datalib.models.dgs.orders.SaleOrderForList
import lt.evtaro.datalib.models.dgs.orders.SaleOrderSync
import lt.evtaro.datalib.models.dgs.products.ProductForList
import lt.evtaro.datalib.sync.workers.ProductSyncWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import product.list.ProductListFragment

/** Local sale orders: registering one, its header, its deletion and the one-active-order rule. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreensTestApp::class)
class SaleOrderScreensTest : CustomerScreenTestBase() {
    private var customerId = 0L

    @Before
    fun seed() = runBlocking {
        TestListenableWorkerBuilder<ProductSyncWorker>(ApplicationProvider.getApplicationContext<Context>()).build().doWork()
        customerId = db.getLicenseDao().insert(CustomerSync().apply { outerId = "C1"; name = "UAB Kampelis" })
    }

    private fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    private fun newOrder() = runBlocking {
        // Returns the new order's inner id.
        db.getTransferDao().insert(SaleOrderSync().apply { customerId = this@SaleOrderScreensTest.customerId; dateCreated = "20261214120000000" })
    }

    /**
     * Looks up a synced product by outerId. first throws if the sync did not bring that product.
     */
    private fun product(outerId: String) = runBlocking { db.getDocumentDao().getAll().first { it.outerId == outerId } }

    /**
     * Depth-first collection of every TextInputEditText in child order. The header test relies on
     * this order to index the form's inputs.
     */
    private fun edits(view: View): List<TextInputEditText> =
        if (view is TextInputEditText) listOf(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } } ?: emptyList()

    private fun order(id: Long) = runBlocking { db.getTransferDao().getAll().firstOrNull { it.innerId == id } }

    /**
     * While an order is being registered, clicking a product row opens the quantity dialog for it.
     */
    private fun orderQuantity(list: ProductListFragment, outerId: String, quantity: String) {
        list.onItemClicked(list.adapter.items.first { (it as ProductForList).outerId == outerId } as ProductForList)
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val input = edits(dialog.window!!.decorView).single()
        // Waits for the stored quantity to load first, so a late load cannot replace the value
        // typed next.
        waitFor("the saved quantity") { input.text!!.isNotEmpty() }
        input.setText(quantity)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // A valid quantity closes the dialog, and zero leaves it open with an error; either
        // outcome ends the wait.
        waitFor("the quantity saved or refused") { !dialog.isShowing || (input.parent.parent as com.google.android.material.textfield.TextInputLayout).error != null }
    }

    @Test
    fun anOrderIsMadeForAPickedCustomerRegisteredFinishedAndListed() {
        show(SaleOrderListFragment()).fabAction.performClick()
        waitFor("the order form") { (shown() as? SaleOrderFormController)?.view != null }
        val form = shown() as SaleOrderFormController
        assertEquals("UAB Kampelis", pick(form, 0, 0))
        form.requireView().findViewById<View>(R.id.btn_confirm)!!.performClick()
        // Saved, the form gives way to the new order's registration screen.
        waitFor("the registration screen") { shown() is SaleOrderRegistrationNavFragment }
        val nav = shown() as SaleOrderRegistrationNavFragment
        // single also checks that the form created exactly one order, for the seeded customer.
        val orderId = runBlocking { db.getTransferDao().getAll() }.single().also { assertEquals(customerId, it.customerId) }.innerId
        // Saving makes the new order the active one. Finishing it later clears this again.
        waitFor("the order to become active") { runBlocking { SaleOrderSelection.activeOrderId() } == orderId }
        // The registration screen opens on its items tab.
        waitFor("the items tab shown first") { nav.childFragmentManager.findFragmentById(R.id.fcv_nav_container) is SaleOrderItemListFragment }

        nav.showTab(R.id.nav_order_products)
        waitFor("the products tab") { nav.childFragmentManager.findFragmentByTag(R.id.nav_order_products.toString())?.view != null }
        val products = nav.childFragmentManager.findFragmentByTag(R.id.nav_order_products.toString()) as ProductListFragment
        waitFor("the products") { products.adapter.itemCount == 3 }
        orderQuantity(products, "P1", "0")
        // Zero was refused, so no line exists for P1.
        assertNull("zero is refused", runBlocking { db.getItemDao().findSaleItem(orderId, product("P1").innerId) })
        orderQuantity(products, "P1", "2")
        orderQuantity(products, "P3", "5")

        nav.showTab(R.id.nav_order_items)
        waitFor("the items tab") { nav.childFragmentManager.findFragmentByTag(R.id.nav_order_items.toString())?.view != null }
        val items = nav.childFragmentManager.findFragmentByTag(R.id.nav_order_items.toString()) as SaleOrderItemListFragment
        rowViews(items, 2)
        // Compared as a set, so the order of the rows does not matter.
        assertEquals(setOf("P1" to 2.0, "P3" to 5.0), items.adapter.items.map { (it as lt.evtaro.datalib.models.dgs.orders.SaleOrderItemForList).let { i -> i.product!!.outerId to i.quantity } }.toSet())

        nav.showTab(R.id.nav_order_info)
        waitFor("the order header") { nav.childFragmentManager.findFragmentByTag(R.id.nav_order_info.toString())?.view?.findViewById<View>(R.id.fab_finish) != null }
        val info = nav.childFragmentManager.findFragmentByTag(R.id.nav_order_info.toString())!!
        info.requireView().findViewById<View>(R.id.fab_finish)!!.performClick()
        // Finishing the order clears the active order id.
        waitFor("the order to be finished") { runBlocking { SaleOrderSelection.activeOrderId() } == null }

        val list = show(SaleOrderListFragment())
        // The wait message includes the adapter and view model contents, so a timeout shows what
        // was listed.
        waitFor("the order list ${list.adapter.itemCount} ${list.viewModel.itemsData.value} ${list.viewModel.displayItems.value}") { list.adapter.itemCount == 2 }
        // A date title, then the order.
        assertEquals(orderId, (list.adapter.items[1] as SaleOrderForList).innerId)
    }

    @Test
    fun headerIsEditedAndAnOrderDeletedWithItsItems() {
        val orderId = newOrder()
        // A line added through OrdersUseCases gives the deletion an item to remove.
        runBlocking { app.admin.OrdersUseCases.addOrderedItem(orderId, product("P2").innerId, 4.0) }
        val list = show(SaleOrderListFragment())
        // Two items: a date title and the order.
        waitFor("the order list ${list.adapter.itemCount} ${list.viewModel.itemsData.value} ${list.viewModel.displayItems.value}") { list.adapter.itemCount == 2 }
        val row = list.adapter.items[1] as SaleOrderForList

        // Invoking with the edit string id opens the form for this order.
        SaleOrderActionHandler(list, row).invoke(R.string.title_edit_doc)
        waitFor("the order form") { (shown() as? SaleOrderFormController)?.view != null }
        val form = shown() as SaleOrderFormController
        // The text inputs: customer, delivery customer, referenced document no., note.
        val inputs = edits(form.requireView())
        assertEquals("UAB Kampelis", inputs[0].text.toString())
        // Index 2 is the referenced document number field, following the input order in the
        // comment above.
        val refDocNo = inputs[2]
        refDocNo.setText("PO-9")
        form.requireView().findViewById<View>(R.id.btn_confirm)!!.performClick()
        waitFor("the saved header") { order(orderId)?.refDocNo == "PO-9" }
        // Saving the edited header keeps the order's customer.
        assertEquals(customerId, order(orderId)!!.customerId)

        SaleOrderActionHandler(list, row).invoke(R.string.title_delete)
        waitFor("the deletion") { order(orderId) == null }
        // The order and its items are removed separately, so each is polled.
        waitFor("its items deleted") { runBlocking { db.getItemDao().getAll(orderId) }.isEmpty() }
    }

    @Test
    fun aSecondOrderIsRefusedWhileOneIsActive() {
        val active = newOrder()
        val other = newOrder()
        // Only the first order is made active.
        runBlocking { SaleOrderSelection.select(active) }
        val list = show(SaleOrderListFragment())
        // Three items: a date title and the two orders, which share their creation date.
        waitFor("the order list ${list.adapter.itemCount} ${list.viewModel.itemsData.value} ${list.viewModel.displayItems.value}") { list.adapter.itemCount == 3 }

        list.fabAction.performClick()
        waitFor("the refusal") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The refusal keeps the form from opening.
        assertFalse(shown() is SaleOrderFormController)
        ShadowDialog.getLatestDialog().dismiss()

        list.onItemClicked(list.adapter.items.filterIsInstance<SaleOrderForList>().first { it.innerId == other })
        waitFor("the refusal") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The refusal is a plain message dialog, not a list of choices, so it has no listView.
        assertTrue((ShadowDialog.getLatestDialog() as? AlertDialog)?.listView == null)
    }
}
