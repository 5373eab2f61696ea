/*
 * Provides the shared setup for the customer-area screen tests and adds two tests of its own.
 * Before each test, a server is started and its URL is written to the default preferences, the
 * database singleton is cleared, and a HostActivity is built; the order matters, because the URL
 * and the cleared instance must be in place before the activity exists. show() puts a fragment in
 * the activity's container and idles the looper. rowViews() and rows() wait for a list to hold an
 * exact count, then bind every row themselves. pick() drives a list input through its picker
 * screen and back.
 */
package app.contact.action

import app.waitFor
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import app.dialog.CityListFragment
import app.filter3.ListFragmentBase
import app.network.api.DgsApi
import app.ui.HostActivity
import app.ui.ScreensTestApp
import kotlinx.coroutines.runBlocking
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.customer.sync.CitySync
import lt.evtaro.presentationlib.fragments.formgrouped.FormInputListSelectionView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import stubs.DgsStandInServer

/** Shows a screen of the customer area in the host activity and waits for what it lists. */
open class CustomerScreenTestBase {
    lateinit var server: DgsStandInServer
    lateinit var activity: HostActivity
    /**
     * This is a getter, so every use reads whatever instance getInstance returns at that moment,
     * not one captured earlier.
     */
    val db get() = DgsDatabase.getInstance()

    @Before
    fun start() {
        server = DgsStandInServer().start()
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString(DgsApi.KEY_SERVER_URL, server.url).commit()
        // Clearing the singleton before the activity is built means no database instance from an
        // earlier test is reused.
        DgsDatabase.instance = null
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        server.stop()
        // Closes and drops this test's database so the next test starts without it.
        DgsDatabase.instance?.close()
        DgsDatabase.instance = null
    }

    fun <F : Fragment> show(fragment: F): F {
        activity.replaceFragment(fragment)
        ShadowLooper.idleMainLooper()
        return fragment
    }

    /** The row views of a list screen (bound as its list binds them), once it holds [count] items. */
    fun rowViews(list: ListFragmentBase<*>, count: Int): List<View> {
        // Polls until the adapter holds exactly count items. If it times out, the message shows
        // the current count and the view model's items.
        waitFor("$count items (${list.adapter.itemCount}, ${list.viewModel.itemsData.value})") { list.adapter.itemCount == count }
        return (0 until count).map {
            // Each row is created and bound straight from the adapter, so every position gets a
            // view whether or not the recycler view has laid it out.
            val holder = list.adapter.createViewHolder(list.binding.recyclerView, list.adapter.getItemViewType(it))
            list.adapter.bindViewHolder(holder, it)
            holder.itemView
        }
    }

    /**
     * Throws when the view has no TextView with that id.
     */
    fun View.line(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /** The title lines of a list screen's rows. */
    fun rows(list: ListFragmentBase<*>, count: Int) = rowViews(list, count).map { it.line(R.id.txt_cl_row_title) }

    /**
     * Taps the form's [field]-th list input, then row [row] of the picker that replaces the form (the
     * form's view is made again when it comes back, as in the app); gives what the input shows then.
     */
    fun pick(form: Fragment, field: Int, row: Int): String {
        // Collects the form's list inputs depth first in child order; field indexes into this
        // order.
        fun inputs(v: View): List<FormInputListSelectionView> = if (v is FormInputListSelectionView) listOf(v)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { inputs(g.getChildAt(it)) } } ?: emptyList()
        inputs(form.requireView())[field].binding.editText.performClick()
        ShadowLooper.idleMainLooper()
        // The picker replaces the form in the container, so the form's view is rebuilt when the
        // form comes back. That is why inputs() is collected again before reading the result.
        val picker = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as ListFragmentBase<*>
        waitFor("the picker's rows") { picker.adapter.itemCount > row }
        // Binding every row sets the row's click listener, which is what performClick reaches.
        rowViews(picker, picker.adapter.itemCount)[row].performClick()
        ShadowLooper.idleMainLooper()
        return inputs(form.requireView())[field].binding.editText.text.toString()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreensTestApp::class)
class CustomerScreensTest : CustomerScreenTestBase() {

    @Test
    fun debtsTabListsTheCustomersDebtsFromTheServer() {
        // The debts come from the server by outer id C1, not from the database.
        val debts = show(DebtItem().apply { arguments = bundleOf("args_customer_outer_id" to "C1") })
        val rows = rowViews(debts, 2)
        // Each title is a document number and a date separated by two spaces. The subtitle is the
        // amount with its currency, and the detail is a date and a signed number separated by a
        // dot.
        assertEquals(listOf("PR-0001  2026-11-03", "PR-0003  2026-12-01"), rows.map { it.line(R.id.txt_cl_row_title) })
        assertEquals("53.22 EUR", rows[0].line(R.id.txt_cl_row_subtitle))
        assertEquals("2026-12-03 · +11", rows[0].line(R.id.txt_cl_row_detail))
    }

    @Test
    fun cityPickerListsOnlyTheChosenCountrysCities() {
        runBlocking {
            db.getWarehouseDao().insertAll(listOf(
                CitySync().apply { outerId = "VNO"; name = "Vilnius"; countryId = "LT" },
                CitySync().apply { outerId = "RIX"; name = "Riga"; countryId = "LV" },
                CitySync().apply { outerId = "KUN"; name = "Kaunas"; countryId = "LT" }))
        }
        // The country filter is set before the fragment is shown, so the city in LV is left out.
        val cities = CityListFragment().apply { setFilterState(bundleOf("arg_country_outer_id" to "LT")) }
        show(cities)
        // Requiring exactly two items also shows that the LV city was not added.
        waitFor("the cities") { cities.adapter.itemCount == 2 }
        assertEquals(setOf("Vilnius", "Kaunas"), cities.adapter.items.map { (it as CitySync).name }.toSet())
    }
}
