/*
 * Checks how ListFragmentBaseViewModel filters a use case's items. A query is matched by the
 * selected search type, the chosen option narrows the result further, and query changes pass
 * through a debounce. ShopUseCase serves a fixed list of three shops and records each load's
 * arguments; its default search is CitySearch and its default option is all. shown() idles the
 * looper for 600 ms to get past the debounce before it reads displayItems.
 */
package app.filter3

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.list.ListFilterBase
import app.list.ListOption
import app.list.SearchFilter
import app.livedata.DataLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

data class Shop(val name: String, val city: String, val open: Boolean)

/**
 * Both searches match by case-insensitive substring, so kaun matches Kaunas.
 */
class NameSearch : SearchFilter<Shop>("N", 0) {
    override fun matches(query: String, item: Shop) = item.name.contains(query, true)
}

class CitySearch : SearchFilter<Shop>("C", 0) {
    override fun matches(query: String, item: Shop) = item.city.contains(query, true)
}

/** A use case over a fixed list; it records the arguments of each load. */
class ShopUseCase(private val shops: List<Shop>) : ListFilterBase<Shop>() {
    /**
     * Each load appends its Bundle, so the last entry shows which option's arguments were used.
     */
    val loads = mutableListOf<Bundle>()
    val city = CitySearch()
    val openOnly = ListOption.PredicateOption<Shop>("open") { it.open }
    /**
     * The default option carries a bundle with scope set to all, and the load receives that
     * bundle.
     */
    val all = ListOption.DefaultOption<Shop>("all", Bundle().apply { putString("scope", "all") }, 0)

    override fun loadItems(): DataLoader<List<Shop>> = DataLoader({ args: Bundle ->
        loads += args
        // Every load returns the same full list; all narrowing is left to the view model.
        MutableLiveData(shops) as LiveData<List<Shop>>
    })

    override fun getGroups() = listOf(NameSearch(), city)
    override fun getDefaultSearch(): SearchFilter<Shop> = city
    override fun getOptions() = listOf(all, openOnly)
    override fun getDefaultOption(): ListOption<Shop> = all
}

@RunWith(RobolectricTestRunner::class)
class ListFragmentBaseViewModelTest {
    private val shops = listOf(
        Shop("Apple corner", "Vilnius", true),
        Shop("Bakery", "Kaunas", true),
        Shop("Apple outlet", "Kaunas", false),
    )

    private fun shown(vm: ListFragmentBaseViewModel<Shop>): List<String> {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        @Suppress("UNCHECKED_CAST")
        return (vm.displayItems.value as List<Shop>).map { it.name }
    }

    @Test
    fun queryIsMatchedByTheDefaultSearchTypeAndTheChipNarrowsIt() {
        val useCase = ShopUseCase(shops)
        val vm = ListFragmentBaseViewModel(useCase, null)
        // An observer keeps displayItems active so that its value is computed.
        vm.displayItems.observeForever { }
        assertEquals(listOf("Apple corner", "Bakery", "Apple outlet"), shown(vm))
        // The default search type is the use case's (city), and its default option loads with
        // the option's bundle.
        assertSame(useCase.city, vm.sortData.value)
        assertEquals("all", useCase.loads.last().getString("scope"))

        // kaun is matched against city, the default search, and keeps Bakery and Apple outlet.
        vm.onQueryChanged("kaun")
        assertEquals(listOf("Bakery", "Apple outlet"), shown(vm))

        // The open-only option then drops Apple outlet, which is closed.
        vm.setFilter(useCase.openOnly)
        assertEquals(listOf("Bakery"), shown(vm))

        // Switching to name search with apple keeps only Apple corner. The option stays in force,
        // so the closed Apple outlet stays out.
        vm.onQueryTypeChanged(NameSearch())
        vm.onQueryChanged("apple")
        assertEquals(listOf("Apple corner"), shown(vm))
    }

    @Test
    fun onlyTheLastQueryTypedWithinTheDebounceIsApplied() {
        val vm = ListFragmentBaseViewModel(ShopUseCase(shops), null)
        vm.displayItems.observeForever { }
        vm.onQueryChanged("vil")
        // vil is replaced after 200 ms. Four hundred ms after zzz, queryData is still null, so the
        // debounce is longer than that. The 600 ms in shown() then applies zzz, which matches no
        // city.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        vm.onQueryChanged("zzz")
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS)
        assertEquals(null, vm.queryData.value)
        assertEquals(emptyList<String>(), shown(vm))
        assertEquals("zzz", vm.queryData.value)
    }
}
