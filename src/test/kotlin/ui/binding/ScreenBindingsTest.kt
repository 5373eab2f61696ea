/*
 * Robolectric tests of the list and info screen bases and of a list selection input. Small
 * subclasses declared at the top plug fixed data sources into those bases. TwoShops serves the
 * same two shops on every load and records the arguments of each load. ShopList and ShopInfo hand
 * that source, and a source with one titled item, to the fragment bases. Each screen test hosts
 * its fragment in HostActivity under ScreensTestApp and runs the main looper until the loads
 * settle. It then inspects the screen's binding or walks its view tree.
 */
package ui.binding

import android.os.Looper
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.filter3.ListFragmentBase
import app.filter3.Shop
import app.list.ListFilterBase
import android.os.Bundle
import androidx.lifecycle.LiveData
import app.info.InfoFragmentBase
import app.list.LiveDataViewModel
import app.livedata.DataLoader
import app.ui.HostActivity
import app.ui.ScreensTestApp
import items.TitledItem
import lt.evtaro.datalib.models.dgs.ModelBase
import lt.evtaro.dagosmanager.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Two shops, with no search groups or options; it counts its loads. */
class TwoShops : ListFilterBase<Shop>() {
    /**
     * One Bundle is recorded per load, so the reload test can count loads.
     */
    val loads = mutableListOf<Bundle>()
    override fun loadItems(): DataLoader<List<Shop>> = DataLoader({ args: Bundle ->
        loads += args
        // The data is set when the LiveData is built, so an observer gets it as soon as it starts
        // observing. The cast widens the inferred MutableLiveData type to the declared LiveData.
        MutableLiveData(listOf(Shop("Apple corner", "Vilnius", true), Shop("Bakery", "Kaunas", true))) as LiveData<List<Shop>>
    })
}

class ShopList : ListFragmentBase<Shop>() {
    /**
     * The getter below returns this one instance. That lets the test read the loads of the same
     * use case the fragment uses.
     */
    val useCase = TwoShops()
    override val listUseCase get() = useCase
    override val title: Any? = "Shops"
    override val itemClass = Shop::class.java
    override val itemLayout = android.R.layout.simple_list_item_1
}

class ShopInfo : InfoFragmentBase<TitledItem>() {
    override fun getInfoLayoutId() = R.layout.item_list_group
    override fun createUseCase() = object : LiveDataViewModel<TitledItem>() {
        override fun createSource() = DataLoader({ _ -> MutableLiveData(TitledItem("Bakery")) })
    }
}

/** The list and info screen bases through their layouts' bindings (ListScreenBinding, MainScreenBinding). */
@RunWith(RobolectricTestRunner::class)
@Config(application = ScreensTestApp::class)
class ScreenBindingsTest {

    /**
     * setup takes the activity through create, start and resume, and commitNow attaches the
     * fragment synchronously. Five rounds of idling the main looper, with 50 ms sleeps between
     * them, let any work posted from other threads arrive before the next idle.
     */
    private fun host(fragment: androidx.fragment.app.Fragment) {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commitNow()
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
    }

    @Test
    fun listScreenShowsItemsAndReloadsOnPull() {
        val list = ShopList()
        host(list)
        val binding = list.binding as ListScreenBinding
        // Both seeded shops reach the adapter.
        assertEquals(2, binding.recyclerView.adapter!!.itemCount)
        // With items present, the empty text must be GONE.
        assertEquals(View.GONE, binding.emptyText.visibility)
        val loads = list.useCase.loads.size
        // Calls the refresh listener as a pull gesture would. The count must then rise by exactly
        // one, so a double reload fails.
        binding.refreshListener.onRefresh()
        repeat(5) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        assertEquals(loads + 1, list.useCase.loads.size)
    }

    @Test
    fun infoScreenPassesTheLoadedItemToItsInfoLayout() {
        val info = ShopInfo()
        host(info)
        // Walks the view tree one level at a time: each step takes the children of the ViewGroups
        // in the level before. ifEmpty returns null once a level has no children, which ends the
        // sequence. The TextView texts from all levels are then gathered.
        val shown = (info.requireView() as android.view.ViewGroup).let { root ->
            generateSequence(listOf<View>(root)) { views -> views.flatMap { v -> if (v is android.view.ViewGroup) (0 until v.childCount).map { v.getChildAt(it) } else emptyList() }.ifEmpty { null } }
                .flatten().filterIsInstance<android.widget.TextView>().map { it.text.toString() }.toList()
        }
        // Passes if any TextView on the screen shows the loaded item's title.
        assertEquals(true, "Bakery" in shown)
    }

    @Test
    fun listSelectionShowsTheNameAndStoresThePick() {
        val context = android.view.ContextThemeWrapper(androidx.test.core.app.ApplicationProvider.getApplicationContext(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val binding = androidx.databinding.DataBindingUtil.inflate<ListSelectionBindingImpl>(
            android.view.LayoutInflater.from(context), R.layout.item_form_input_list, null, false)!!
        // The getter supplies a ModelBase named "Vilnius" and the setter ignores its argument. The
        // last assertion therefore depends only on the field's observable value.
        val city = app.model.ModelInputField<ModelBase>(1, false, { ModelBase().apply { name = "Vilnius" } }, { _: Any? -> }, null, null, null, null, 0)
        // The variable id is a raw number and the result of setVariable is not checked. If the id
        // does not match, this only shows up at the assertion below.
        binding.setVariable(7, city)
        binding.executePendingBindings()
        assertEquals("Vilnius", binding.selectionView.binding.editText.text.toString())

        binding.selectionView.modelBaseValue = ModelBase().apply { name = "Kaunas" }
        // Invoking the listener stands in for a user's pick. The chosen ModelBase must then be in
        // city.value.
        binding.selectionView.listener!!.invoke()
        assertEquals("Kaunas", (city.value.get() as ModelBase).name)
    }
}
