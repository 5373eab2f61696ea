/*
 * Shows the sale document list filled from the server's saleDocuments table and checks the order
 * and date of the first rows. It then opens the first document and reads its header code, which
 * loads asynchronously in the info tab. Last, it switches to the lines tab and looks for a
 * formatted amount and a product name among each row's texts.
 */
package sale.list

import app.waitFor
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.contact.action.CustomerScreenTestBase
import app.nav.orders.OrderInfoNavFragmentFactory
import app.orders.info.SaleDocumentItem
import app.ui.ScreensTestApp
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.models.dgs.orders.SaleDocument
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The server's sale documents: listed, and one opened with its lines. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreensTestApp::class)
class SaleDocumentScreensTest : CustomerScreenTestBase() {

    /**
     * Collects the text of every TextView under a view, depth-first in child order. This lets a
     * row's content be matched without relying on its layout.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    @Test
    fun documentsAreListedAndOneOpensWithItsLines() {
        val list = show(SaleDocumentListFragment())
        // The expected count comes from the server's own table, so rowViews waits until every
        // document is shown.
        val count = server.table("saleDocuments").size()
        val first = rowViews(list, count)[0]
        // The first two items must appear in the order SD1, SD2.
        assertEquals(listOf("SD1", "SD2"), list.adapter.items.take(2).map { (it as SaleDocument).outerId })
        assertEquals("2026-11-03 10:12", first.line(R.id.txt_ol_date))

        list.onItemClicked(list.adapter.items[0] as SaleDocument)
        waitFor("the document") { shown() is OrderInfoNavFragmentFactory }
        val nav = shown() as OrderInfoNavFragmentFactory
        // The header loads asynchronously, and viewModelState stays null until it arrives.
        waitFor("the header") { (nav.childFragmentManager.findFragmentByTag(R.id.nav_sale_info.toString()) as? SaleDocumentItem)?.viewModelState != null }
        assertEquals("PR-0001", (nav.childFragmentManager.findFragmentByTag(R.id.nav_sale_info.toString()) as SaleDocumentItem).viewModelState!!.code)

        nav.showTab(R.id.nav_sale_items)
        waitFor("the lines tab") { nav.childFragmentManager.findFragmentByTag(R.id.nav_sale_items.toString())?.view != null }
        val lines = nav.childFragmentManager.findFragmentByTag(R.id.nav_sale_items.toString()) as SaleItemListFragment
        // Waits for two line rows, then flattens each row into its texts.
        val rows = rowViews(lines, 2).map { texts(it) }
        // The amount line must read 12 × 1.99 = 23.88. On failure, the message shows the row's
        // texts.
        assertTrue(rows[0].toString(), "12 pcs * 1.99 EUR = 23.88 EUR" in rows[0])
        assertTrue(rows[1].toString(), "Salted crackers 200 g" in rows[1])
    }
}
