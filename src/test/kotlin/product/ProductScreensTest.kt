/*
 * Exercises the product screens on data that ProductSyncWorker brings in before each test, failing
 * early if the sync does not succeed. The first test rewrites the seed so the first product gets a
 * Base64 description and one file, then restarts the server on it. It then checks the list rows,
 * code and group search, the info tab, the gallery's arguments and the description tab. A second
 * test reads the info tab's groups and their styled rows. The last two go through
 * SaleOrderQuantityDialog: one stays in the dialog, the other follows its neutral button into the
 * info tab. The helpers shown, tab and names read the fragments and adapter contents that the
 * assertions compare.
 */
package product

import app.waitFor
import android.content.Context
import android.widget.TextView
import app.contact.action.CustomerScreenTestBase
import app.ui.ScreensTestApp
import org.robolectric.shadows.ShadowLooper
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.home.ProductClickHandler
import app.imageadapter.ImageGridFragment
import app.list.SearchFilter
import app.network.api.DgsApi
import app.order.quantity.SaleOrderQuantityDialog
import app.ui.BaseActivity
import binding.ProductDetailBinding
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.orders.SaleOrderSync
import lt.evtaro.datalib.models.dgs.products.ProductForList
import lt.evtaro.datalib.sync.workers.ProductSyncWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import product.info.ProductInfoFragment
import product.info.ProductInfoListTab
import product.list.ProductListFragment
import stubs.DgsStandInServer

/** Products synced from the stand-in server: the list, the info tabs and adding one to an order. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreensTestApp::class)
class ProductScreensTest : CustomerScreenTestBase() {

    @Before
    fun syncProducts() = runBlocking {
        val worker = TestListenableWorkerBuilder<ProductSyncWorker>(ApplicationProvider.getApplicationContext<Context>()).build()
        assertEquals(ListenableWorker.Result.success(), worker.doWork())
    }

    /**
     * The fragment currently in the activity's main container, or null when there is none.
     */
    private fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    /**
     * Tabs are tagged with the string form of their menu id. The wait covers a tab that has been
     * added but has not yet created its view.
     */
    private fun tab(info: ProductInfoFragment, id: Int): Fragment {
        waitFor("tab $id") { info.childFragmentManager.findFragmentByTag(id.toString())?.view != null }
        return info.childFragmentManager.findFragmentByTag(id.toString())!!
    }

    /**
     * Reads the names of the current adapter items. Any item that is not a ProductForList fails
     * the cast.
     */
    private fun names(list: ProductListFragment) = list.adapter.items.map { (it as ProductForList).name }

    @Test
    fun productsAreListedSearchedAndOpened() {
        // The seed's first product gets a description and an image for this test.
        val seed = com.google.gson.JsonParser.parseString(java.io.File("stubs/data/seed.json").readText()).asJsonObject
        val p1 = seed.getAsJsonArray("products")[0].asJsonObject
        // The description is stored Base64-encoded. The description tab must show the decoded
        // HTML.
        p1.addProperty("Description", java.util.Base64.getEncoder().encodeToString("<p>Fresh apples</p>".toByteArray()))
        // A single file, Id F1, that the gallery must receive among its file infos.
        p1.add("Files", JsonArray().apply { add(JsonObject().apply { addProperty("Id", "F1"); addProperty("Ext", "jpg") }) })
        // The server is started from a file, so the edited seed is written to a temporary one that
        // is removed when the JVM exits.
        val seedFile = java.io.File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        server.stop()
        // The products synced in @Before came from the unedited seed. The description and the file
        // can only reach the screens through requests made after this restart, and those need the
        // new url saved below.
        server = DgsStandInServer(seedFile).start()
        PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext<Context>()).edit()
            .putString(DgsApi.KEY_SERVER_URL, server.url).commit()
        // ProductClickHandler is given the fragment itself, so clicking a row opens that product's
        // info.
        val list = show(ProductListFragment().apply { clickHandler = ProductClickHandler(this) })
        // Rows show the code, the barcode (none in the synced table), the group and the name.
        assertEquals(listOf("A-100", "A-101", "S-200"), rowViews(list, 3).map { androidx.databinding.DataBindingUtil.getBinding<binding.ProductListItemBinding>(it)!!.nameView.text.toString() })
        assertEquals(listOf("Apple juice 1 l", "Orange juice 1 l", "Salted crackers 200 g"), names(list))

        // With the default filter, "S-2" matches only the code S-200, which leaves one row.
        list.viewModel.queryData.value = "S-2"
        waitFor("code search") { list.adapter.itemCount == 1 }
        assertEquals(listOf("Salted crackers 200 g"), names(list))
        // After switching to GroupSearch, the query matches the product group, so "drinks" keeps
        // the two juices.
        list.viewModel.onQueryTypeChanged(SearchFilter.GroupSearch<ProductForList>())
        list.viewModel.queryData.value = "drinks"
        waitFor("group search") { list.adapter.itemCount == 2 }
        assertEquals(listOf("Apple juice 1 l", "Orange juice 1 l"), names(list))

        // The first item, A-100, is the seed's first product, the one given the description and
        // the file.
        list.onItemClicked(list.adapter.items[0] as ProductForList)
        waitFor("the product info") { shown() is ProductInfoFragment }
        val info = shown() as ProductInfoFragment
        val infoTab = tab(info, R.id.nav_info_list) as ProductInfoListTab
        // viewModelState is set once the product arrives from the server. Idling the looper
        // afterwards lets the binding apply it.
        waitFor("the product from the server") { infoTab.viewModelState != null }
        ShadowLooper.idleMainLooper()
        // The ProductDetailBinding belongs to the parent of ll_quantity_controls, so it is reached
        // from that view.
        val binding = infoTab.view!!.findViewById<View>(R.id.ll_quantity_controls)!!.parent.let { androidx.databinding.DataBindingUtil.getBinding<ProductDetailBinding>(it as View) }!!
        assertEquals("Apple juice 1 l", binding.firstLabelValue.value)
        assertEquals("A-100", binding.secondLabelValue.value)
        // No quantity callback: the quantity controls stay hidden.
        assertEquals(View.GONE, binding.llQuantityControls.visibility)

        // The grid is a child of the gallery tab and is added after the tab itself, so it has its
        // own wait.
        info.showTab(R.id.nav_image_gal)
        val gallery = tab(info, R.id.nav_image_gal)
        waitFor("the image grid") { gallery.childFragmentManager.fragments.any { it is ImageGridFragment } }
        val grid = gallery.childFragmentManager.fragments.filterIsInstance<ImageGridFragment>().single()
        // The grid receives the product's outerId as ref id, the server's Files entries as file
        // infos, and "product" as def id.
        assertEquals("P1", grid.requireArguments().getString("args_ref_id"))
        assertEquals(listOf("F1"), (grid.requireArguments().get("args_file_infos") as List<*>).map { (it as lt.evtaro.datalib.models.dgs.products.FileInfo).id })
        assertEquals("product", grid.requireArguments().getString("args_def_id"))

        info.showTab(R.id.nav_description)
        val description = tab(info, R.id.nav_description)
        // The description tab holds the decoded text, not the Base64 form.
        assertEquals("<p>Fresh apples</p>", (description as product.info.BaseProductTab).viewModelState?.description)
    }

    @Test
    fun infoTabShowsTheGroupsWithTheirStyledRows() {
        val list = show(ProductListFragment().apply { clickHandler = ProductClickHandler(this) })
        // All three synced products must be listed before one is picked by name.
        waitFor("the products") { list.adapter.itemCount == 3 }
        list.onItemClicked(list.adapter.items.map { it as ProductForList }.first { it.name == "Salted crackers 200 g" })
        waitFor("the product info") { shown() is ProductInfoFragment }
        val infoTab = tab(shown() as ProductInfoFragment, R.id.nav_info_list) as ProductInfoListTab
        // infoView is the container that holds one child view per info group.
        val groupsView = infoTab.view!!.findViewById<View>(R.id.ll_quantity_controls)!!.parent.let { androidx.databinding.DataBindingUtil.getBinding<ProductDetailBinding>(it as View) }!!.infoView
        // groups and rows are lambdas, so each call reads the children as they are at that moment.
        // text reads a row's TextView at index 0 (the name) or 1 (the value).
        val groups = { (0 until groupsView.childCount).map { androidx.databinding.DataBindingUtil.getBinding<binding.InfoGroupBinding>(groupsView.getChildAt(it))!! } }
        val rows = { g: binding.InfoGroupBinding -> (0 until g.containerLayout.childCount).map { g.containerLayout.getChildAt(it) as android.view.ViewGroup } }
        val text = { row: android.view.ViewGroup, i: Int -> (row.getChildAt(i) as TextView).text }
        // The groups fill in asynchronously. The wait ends only when every group has a title and
        // every row has a value.
        waitFor("the groups and their rows") { groups().isNotEmpty() && groups().all { g -> g.valueView.text.isNotEmpty() && rows(g).all { text(it, 1).isNotEmpty() } } }

        // The product's groups follow the basic group (rows without a group); the row of the
        // unknown group G9 (Allergens) is left out.
        assertEquals(listOf(
            "Basic" to listOf("Pack: 200 g, 40 crackers"),
            "Nutrition per 100 g" to listOf("Energy: 480 kcal", "Salt: 2.1 g"),
            "Storage" to listOf("Keep: In a dry, cool place")),
            groups().map { g -> g.valueView.text.toString() to rows(g).map { "${text(it, 0)}: ${text(it, 1)}" } })
        // drop(1) skips Basic. Destructuring then takes the rows of the next two groups, Nutrition
        // and Storage.
        val (nutrition, storage) = groups().drop(1).map { rows(it) }
        // Coded styles: C#B00020 colours the Salt row, B makes Energy bold, B+U underlines Storage;
        // a row without a colour code takes the theme's text colour, not a transparent one.
        assertEquals(android.graphics.Color.parseColor("#B00020"), (nutrition[1].getChildAt(0) as TextView).currentTextColor)
        // A nonzero alpha shows that the theme colour was used rather than a zero colour value.
        assertTrue(android.graphics.Color.alpha((nutrition[0].getChildAt(0) as TextView).currentTextColor) > 0)
        // The range 0 to 6 covers "Energy", which must carry exactly one StyleSpan, and that span
        // must be bold.
        assertEquals(android.graphics.Typeface.BOLD, (text(nutrition[0], 0) as android.text.Spanned).getSpans(0, 6, android.text.style.StyleSpan::class.java).single().style)
        // The range 0 to 7 covers the "Storage" title, which must carry exactly one underline
        // span.
        assertEquals(1, (groups()[2].valueView.text as android.text.Spanned).getSpans(0, 7, android.text.style.UnderlineSpan::class.java).size)
        // The txt-top row puts its name above its value.
        assertTrue(androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(storage[0]) is binding.InfoPanelBinding)
    }

    @Test
    fun quantityDialogRefusesZeroAndStoresTheLine() = runBlocking {
        // insert returns the new order's inner id, which the dialog and the item lookups use.
        val orderId = db.getTransferDao().insert(SaleOrderSync().apply { customerId = 1 })
        val product = db.getDocumentDao().getAll().first { it.outerId == "P2" }
        // The dialog is never stored here; it is found afterwards through
        // ShadowDialog.getLatestDialog.
        SaleOrderQuantityDialog(activity, activity, orderId, product.innerId)
        // A lambda, so each poll looks up the field in whichever dialog is current.
        val edit0 = { findEdit(ShadowDialog.getLatestDialog().window!!.decorView)!! }
        // The field is filled asynchronously with the stored quantity, which is "0" while the
        // order has no line for this product.
        waitFor("the saved quantity") { edit0().text.isNotEmpty() }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val edit = findEdit(dialog.window!!.decorView)!!
        assertEquals("0", edit.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Zero sets an error on the TextInputLayout two levels above the field and keeps the
        // dialog open without writing a line.
        waitFor("the refusal") { (edit.parent.parent as? com.google.android.material.textfield.TextInputLayout)?.error != null }
        assertNull(db.getItemDao().findSaleItem(orderId, product.innerId))
        // Masking with TYPE_MASK_CLASS compares only the input class and ignores flags such as
        // decimal.
        assertEquals(android.text.InputType.TYPE_CLASS_NUMBER, edit.inputType and android.text.InputType.TYPE_MASK_CLASS)
        // Less from a fraction below one stops at zero.
        edit.setText("0.5")
        // 0.5 minus one would be negative, so the less button stops at 0.
        dialog.findViewById<View>(R.id.btn_less)!!.performClick()
        assertEquals("0", edit.text.toString())
        // Starting from 0, two presses of more give 2.
        dialog.findViewById<View>(R.id.btn_more)!!.performClick()
        dialog.findViewById<View>(R.id.btn_more)!!.performClick()
        assertEquals("2", edit.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // A positive quantity closes the dialog, and the stored line then holds 2.0.
        waitFor("the dialog to close") { !dialog.isShowing }
        assertEquals(2.0, db.getItemDao().findSaleItem(orderId, product.innerId)!!.quantity!!, 0.0)
    }

    @Test
    fun moreInfoAddsTheQuantityFromTheInfoTab() = runBlocking {
        val orderId = db.getTransferDao().insert(SaleOrderSync().apply { customerId = 1 })
        val product = db.getDocumentDao().getAll().first { it.outerId == "P1" }
        // This time the dialog is opened for P1.
        SaleOrderQuantityDialog(activity, activity, orderId, product.innerId)
        ShadowLooper.idleMainLooper()
        waitFor("the product row") { true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        waitFor("the product info") { shown() is ProductInfoFragment }
        val tab = tab(shown() as ProductInfoFragment, R.id.nav_info_list)
        val controls = tab.view!!.findViewById<lt.evtaro.presentationlib.views.QuantityControlsView>(R.id.view_quantity_controls)!!
        assertEquals(View.VISIBLE, tab.view!!.findViewById<View>(R.id.ll_quantity_controls)!!.visibility)
        controls.quantityInput.setText("0.5")
        // The info tab's less button clamps at 0 just as the dialog's does.
        tab.view!!.findViewById<View>(R.id.btn_less)!!.performClick()
        assertEquals("0", controls.quantityInput.text.toString())
        controls.quantityInput.setText("3")
        // Confirm writes the line in the background, so the test polls for it before checking 3.0.
        tab.view!!.findViewById<View>(R.id.btn_confirm)!!.performClick()
        waitFor("the line") { runBlocking { db.getItemDao().findSaleItem(orderId, product.innerId) } != null }
        assertEquals(3.0, db.getItemDao().findSaleItem(orderId, product.innerId)!!.quantity!!, 0.0)
    }

    /**
     * Depth-first search that checks the view itself first, then its children in order. It returns
     * the first EditText found, or null.
     */
    private fun findEdit(view: View): android.widget.EditText? = when (view) {
        is android.widget.EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findEdit(view.getChildAt(it)) }
        else -> null
    }
}
