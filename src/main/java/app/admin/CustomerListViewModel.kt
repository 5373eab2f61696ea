/*
 * Gives the customer list screen one live database list and four search modes.
 */
package app.admin

import app.list.ListFilterBase
import app.list.SearchFilter
import livedata.ListLiveData
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.customer.CustomerForList

/**
 * The customer list's source: the live list of every stored customer (with its city and country),
 * searched by code, name, code or name, or name and address (the default).
 */
class CustomerListViewModel : ListFilterBase<CustomerForList>() {

    /**
     * Built once per view model, so every load shares the same live query.
     */
    private val customers = ListLiveData(DgsDatabase.getInstance().getCountDao().customerListProvider)

    /**
     * Built as filters on CustomerForList and cast unchecked to the list's type.
     */
    private val searches: List<SearchFilter<CustomerForList>> = listOf(
        SearchFilter.CodeSearch<CustomerForList>(),
        SearchFilter.NameSearch<CustomerForList>(),
        SearchFilter.CodeNameSearch<CustomerForList>(),
        SearchFilter.NameAddressSearch<CustomerForList>()
    ).map {
        @Suppress("UNCHECKED_CAST")
        it as SearchFilter<CustomerForList>
    }

    override fun loadItems(): ListLiveData<List<CustomerForList>> = customers

    override fun getGroups(): List<SearchFilter<CustomerForList>> = searches

    /**
     * The default is whichever filter is last, so reordering the list changes it.
     */
    override fun getDefaultSearch(): SearchFilter<CustomerForList> = searches.last()
}
