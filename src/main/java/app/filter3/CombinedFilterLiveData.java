package app.filter3;

import androidx.databinding.j_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.c0_2;

import app.list.ListOption;
import app.list.SearchFilter;
import app.state.Result;

import java.util.List;

// Emits a new holder whenever any of the four sources changes.
public final class CombinedFilterLiveData<T> extends c0_2<FilterHolder<T>> {
    public CombinedFilterLiveData(LiveData<Result<List<T>>> data, LiveData<String> query, LiveData<SearchFilter<T>> queryType, LiveData<ListOption<T>> chipFilter) {
        m(data, new j_2() {
            @Override
            public void Z5(Object o) {
                Result result = (Result) o;
                // A new holder is created even when values are unchanged, so observers see every
                // source update.
                CombinedFilterLiveData.this.l(new FilterHolder<>(result, (String) query.d(), (SearchFilter) queryType.d(), (ListOption) chipFilter.d()));
            }
        });
        m(query, new j_2() {
            @Override
            public void Z5(Object o) {
                String str = (String) o;
                CombinedFilterLiveData.this.l(new FilterHolder<>((Result) data.d(), str, (SearchFilter) queryType.d(), (ListOption) chipFilter.d()));
            }
        });
        m(queryType, new j_2() {
            @Override
            public void Z5(Object o) {
                SearchFilter searchFilter = (SearchFilter) o;
                CombinedFilterLiveData.this.l(new FilterHolder<>((Result) data.d(), (String) query.d(), searchFilter, (ListOption) chipFilter.d()));
            }
        });
        m(chipFilter, new j_2() {
            @Override
            public void Z5(Object o) {
                ListOption listOption = (ListOption) o;
                CombinedFilterLiveData.this.l(new FilterHolder<>((Result) data.d(), (String) query.d(), (SearchFilter) queryType.d(), listOption));
            }
        });
    }
}
