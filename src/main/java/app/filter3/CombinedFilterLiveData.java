/*
 * Combines a list result, a search query, a search filter and a chip option into one FilterHolder
 * stream. Each source's observer builds a holder from its new value plus the current values of the
 * other three. A source that has not emitted yet therefore contributes null.
 */
package app.filter3;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import app.list.ListOption;
import app.list.SearchFilter;
import app.state.Result;

import java.util.List;

// Emits a new holder whenever any of the four sources changes.
public final class CombinedFilterLiveData<T> extends MediatorLiveData<FilterHolder<T>> {
    /**
     * MediatorLiveData observes these sources only while this object has an active observer, and
     * setValue must be called on the main thread.
     */
    public CombinedFilterLiveData(LiveData<Result<List<T>>> data, LiveData<String> query, LiveData<SearchFilter<T>> queryType, LiveData<ListOption<T>> chipFilter) {
        addSource(data, new Observer() {
            @Override
            public void onChanged(Object o) {
                Result result = (Result) o;
                // No equality check is made, so every source emission dispatches a new holder,
                // even one that repeats the previous value.
                CombinedFilterLiveData.this.setValue(new FilterHolder<>(result, (String) query.getValue(), (SearchFilter) queryType.getValue(), (ListOption) chipFilter.getValue()));
            }
        });
        addSource(query, new Observer() {
            @Override
            public void onChanged(Object o) {
                String str = (String) o;
                CombinedFilterLiveData.this.setValue(new FilterHolder<>((Result) data.getValue(), str, (SearchFilter) queryType.getValue(), (ListOption) chipFilter.getValue()));
            }
        });
        addSource(queryType, new Observer() {
            @Override
            public void onChanged(Object o) {
                SearchFilter searchFilter = (SearchFilter) o;
                CombinedFilterLiveData.this.setValue(new FilterHolder<>((Result) data.getValue(), (String) query.getValue(), searchFilter, (ListOption) chipFilter.getValue()));
            }
        });
        addSource(chipFilter, new Observer() {
            @Override
            public void onChanged(Object o) {
                ListOption listOption = (ListOption) o;
                CombinedFilterLiveData.this.setValue(new FilterHolder<>((Result) data.getValue(), (String) query.getValue(), (SearchFilter) queryType.getValue(), listOption));
            }
        });
    }
}
