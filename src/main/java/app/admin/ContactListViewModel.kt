/*
 * Feeds a searchable list of either one customer's contacts or all event types, from a live
 * database query chosen once by type. The query and three search filters are fixed at construction
 * and handed out through loadItems, getGroups and getDefaultSearch.
 */
package app.admin

import android.os.Bundle
import androidx.lifecycle.LiveData
import app.list.ListFilterBase
import app.list.SearchFilter
import livedata.ListLiveData
import lt.evtaro.datalib.database.DgsDatabase

/**
 * A list source chosen by [type]: [CONTACTS] (0) is the live list of one customer's contacts
 * (`args_customer_inner_id` of the arguments), [EVENT_TYPES] (1) the live list of event types.
 * Both are searched by code, name, or code or name.
 */
class ContactListViewModel<T>(val type: Int) : ListFilterBase<T>() {

    companion object {
        const val CONTACTS = 0
        const val EVENT_TYPES = 1
    }

    @Suppress("UNCHECKED_CAST")
    private val items: ListLiveData<List<T>> = ListLiveData(
        when (type) {
            // Any type other than EVENT_TYPES, 5 included, falls to the contacts query.
            EVENT_TYPES -> DgsDatabase.getInstance().getAssetDao().liveListSelector
            else -> DgsDatabase.getInstance().getResponsibleDao().liveContactsByCustomerSelector
        } as (Bundle) -> LiveData<List<T>>
    )

    /**
     * The filters are built for ModelBase and cast unchecked, so T is expected to be a row those
     * filters can read.
     */
    private val searches: List<SearchFilter<T>> = listOf(
        SearchFilter.CodeSearch<lt.evtaro.datalib.models.dgs.ModelBase>(),
        SearchFilter.NameSearch<lt.evtaro.datalib.models.dgs.ModelBase>(),
        SearchFilter.CodeNameSearch<lt.evtaro.datalib.models.dgs.ModelBase>()
    ).map {
        @Suppress("UNCHECKED_CAST")
        it as SearchFilter<T>
    }

    override fun loadItems(): ListLiveData<List<T>> = items

    override fun getGroups(): List<SearchFilter<T>> = searches

    override fun getDefaultSearch(): SearchFilter<T> = searches.last()
}
