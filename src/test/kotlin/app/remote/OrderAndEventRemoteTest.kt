/*
 * Robolectric tests of the order, event and product remote sources against a DgsStandInServer
 * started for each test. The server URL preference is pointed at that server before any source
 * runs, and results are checked both from the returned Result values and from the records the
 * server keeps in its tables. The tests cover reading a sale's items, registering a sale order and
 * an event, and looking up a product by outer id, found or missing.
 */
package app.remote

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.preference.PreferenceManager
import app.network.api.DgsApi
import app.state.Result
import kotlinx.coroutines.runBlocking
import lt.evtaro.datalib.models.dgs.customer.CustomerWithAddressDbView
import lt.evtaro.datalib.models.dgs.event.EventForList
import lt.evtaro.datalib.models.dgs.event.EventType
import lt.evtaro.datalib.models.dgs.orders.SaleOrderForInfo
import lt.evtaro.datalib.models.dgs.orders.SaleOrderItemForList
import lt.evtaro.datalib.models.dgs.products.sync.ProductSync
import lt.evtaro.datalib.network.ProductRemSrc
import lt.evtaro.datalib.network.RegisterEventRemSrc
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.DgsStandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = RemoteTestApp::class)
class OrderAndEventRemoteTest {
    private lateinit var server: DgsStandInServer

    @Before
    fun start() {
        server = DgsStandInServer().start()
        // The URL is written with commit() before any request, so every source in the test reaches
        // this server.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(DgsApi.KEY_SERVER_URL, server.url).commit()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun orderItemsOrderAndEventRegistration() = runBlocking {
        // The items of sale SD1 are read through the sale's outer id argument.
        val items = SaleItemRemSrc().resultGetter(bundleOf("args_order_outer_id" to "SD1"))
        val list = (items as Result.Success).data
        assertEquals(listOf(12.0, 16.0), list.map { it.activeDocument?.quantity })
        assertEquals(1.99, list[0].pricing?.finalPrice)

        val order = SaleOrderForInfo().apply { customer = CustomerWithAddressDbView().apply { outerId = "C2" }; dateCreated = "2026-12-14" }
        val item = SaleOrderItemForList().apply { product = ProductSync().apply { outerId = "P2" }; quantity = 3.0 }
        // The order and its items go into the Bundle as parcelables under the keys the register
        // source reads.
        val args = Bundle().apply { putParcelable("args_sale_order", order); putParcelableArrayList("args_sale_order_items", arrayListOf(item)) }
        val id = (RegisterSaleOrderRemSrc().resultGetter(args) as Result.Success).data
        // The id the source returns is the Id of the single order the server stored.
        assertEquals(id, server.table("saleOrders").single().asJsonObject.get("Id").asString)

        // An event without a customer is still sent, and its note arrives in the server's single
        // events record.
        val event = EventForList().apply { customer = null; eventType = EventType().apply { outerId = "ET1" }; note = "n" }
        RegisterEventRemSrc().resultGetter(Bundle().apply { putParcelable("arg_event", event) })
        assertEquals("n", server.table("events").single().asJsonObject.get("Note").asString)
    }

    @Test
    fun productLookupByOuterId() = runBlocking {
        val product = (ProductRemSrc().resultGetter(bundleOf("args_product_outer_id" to "P2")) as Result.Success).data
        assertEquals("Orange juice 1 l", product.name)
        // A missing product comes back as an Error whose message names the id that was asked for.
        val missing = ProductRemSrc().resultGetter(bundleOf("args_product_outer_id" to "P404"))
        assertEquals(true, (missing as Result.Error).message!!.contains("P404"))
    }
}
