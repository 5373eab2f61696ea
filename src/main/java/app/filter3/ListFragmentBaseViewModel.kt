/*
 * Holds the list state. Each refresh loads items from the use case with the current arguments, and
 * the loaded result is combined with the search query, sort option and filter option into
 * displayItems through the use case's filterList. Typed queries are debounced, while filter
 * options either reload with new arguments or filter the list already loaded.
 */
package app.filter3

import android.os.Bundle

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import app.ui.BaseViewModel
import app.list.ListFilterBase
import app.list.ListOption
import app.list.SearchFilter
import app.list.SearchFilter as SortOption
import picker.ChipFilterChangeListener
import picker.QueryFilterTypeListener
import picker.QueryTypeListener
import app.state.Result

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Call using [ViewModelProvider]
 */
class ListFragmentBaseViewModel<T>(
        val useCase: ListFilterBase<T>,
        var arguments: Bundle?
) : BaseViewModel(),
        QueryFilterTypeListener,
        QueryTypeListener,
        ChipFilterChangeListener {
    /**
     * The pending debounce, which the next keystroke cancels.
     */
    var searchJob: Job? = null

    /**
     * Trigger data refresh
     */
    val refreshTrigger = MutableLiveData<Boolean>()

    /**
     * Use case got list. [Result] contains possible errors.
     */
    @JvmField
    val itemsData: LiveData<Result<List<*>>>

    /**
     * Raw query passed
     */
    val queryData: MutableLiveData<String>

    /**
     * Sort and filter params
     */
    val sortData: MutableLiveData<SortOption<T>?>

    val filterData: MutableLiveData<ListOption<T>?>

    /**
     * Combined filtering result
     */
    @JvmField
    val displayItems: LiveData<List<T>>

    init {
        // Each refresh swaps in a new load that reads arguments at that moment, so a filter that
        // changes arguments must set them before calling refresh.
        val data = refreshTrigger.switchMap {
            useCase.loadItems().asLiveData(arguments)
        }
        itemsData = data.map { ResultMapper.apply(it) }
        queryData = MutableLiveData()
        sortData = MutableLiveData(useCase.defaultSearch)
        filterData = MutableLiveData()
        // Data that is not a success, such as an error, reaches filterList as null.
        displayItems = CombinedFilterLiveData(data, queryData, sortData, filterData).switchMap { combined ->
            MutableLiveData(useCase.filterList((combined.result as? Result.Success)?.data, combined.query, combined.queryType, combined.chipFilter) as List<T>)
        }
    }

    /**
     * Passes every result through unchanged, so itemsData carries the same values as the load.
     */
    object ResultMapper : Function<Result<List<*>>, Result<List<*>>> {
        override fun apply(input: Result<List<*>>): Result<List<*>> {
            return input
        }
    }

    fun refresh() {
        this.refreshTrigger.value = true
    }

    /**
     * This block must follow the first init block, because setFilter writes filterData, which is
     * only assigned there.
     */
    init {
        useCase.defaultOption?.let {
            setFilter(it)
        }
        refresh()
    }


    /**
     * Applies a filter option: bundle options reload the list,
     * predicate options filter the loaded list
     */
    override fun setFilter(filter: ListOption<*>?) {
        if (filter == null) {
            return
        }
        // Bundle and default options replace the arguments and reload; a predicate option keeps
        // the loaded data and is applied through displayItems; any other kind is ignored.
        when (filter) {
            is ListOption.BundleOption -> {
                arguments = filter.bundle
                refresh()
            }
            is ListOption.PredicateOption -> {
                @Suppress("UNCHECKED_CAST")
                filterData.value = filter as ListOption<T>
            }
            is ListOption.DefaultOption -> {
                arguments = filter.bundle
                refresh()
            }
            else -> {
            }
        }
    }

    override fun onQueryChanged(queryBase: String?) {
        searchJob?.cancel()

        // Debounce typing before the query is applied
        searchJob = viewModelScope.launch {
            delay(500)
            queryData.value = queryBase
        }
    }

    /** The search type chosen in the app bar; the current query is matched by it from now on. */
    override fun onQueryTypeChanged(queryType: SearchFilter<*>?) {
        @Suppress("UNCHECKED_CAST")
        sortData.value = queryType as SortOption<T>?
    }
}
