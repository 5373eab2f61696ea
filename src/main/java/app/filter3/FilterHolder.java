/*
 * Immutable value holding the four filter inputs, with field-by-field equality, hashing and a
 * readable string form.
 */
package app.filter3;

import kotlin.jvm.internal.Intrinsics;

import app.list.ListOption;
import app.list.SearchFilter;
import app.state.Result;

import java.util.List;

public final class FilterHolder<T> {
    public final Result<List<T>> result;
    public final String query;
    public final SearchFilter<T> queryType;
    public final ListOption<T> chipFilter;

    public FilterHolder(Result<? extends List<? extends T>> result, String str, SearchFilter<T> searchFilter, ListOption<T> listOption) {
        // Unchecked cast that widens the wildcard list type to List<T>; it does no runtime check
        // on the elements.
        this.result = (Result<List<T>>) (Result) result;
        this.query = str;
        this.queryType = searchFilter;
        this.chipFilter = listOption;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterHolder)) {
            return false;
        }
        FilterHolder filterHolder = (FilterHolder) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on the first
        // value.
        return Intrinsics.areEqual(this.result, filterHolder.result) && Intrinsics.areEqual(this.query, filterHolder.query) && Intrinsics.areEqual(this.queryType, filterHolder.queryType) && Intrinsics.areEqual(this.chipFilter, filterHolder.chipFilter);
    }

    @Override
    public int hashCode() {
        Result<List<T>> result = this.result;
        int chipFilterHash = 0;
        // Combines the four hashes with the usual multiply-by-31 scheme, with null counting as 0;
        // for example, with only query "a" (hash 97) set, the result is (0 + 97) * 31 = 3007, then
        // 3007 * 31 = 93217.
        int hashCode = (result != null ? result.hashCode() : 0) * 31;
        String str = this.query;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        SearchFilter<T> searchFilter = this.queryType;
        int hashCode3 = searchFilter != null ? searchFilter.hashCode() : 0;
        ListOption<T> listOption = this.chipFilter;
        if (listOption != null) {
            chipFilterHash = listOption.hashCode();
        }
        return ((hashCode2 + hashCode3) * 31) + chipFilterHash;
    }

    @Override
    public String toString() {
        // The output starts with "Holder(res=" rather than the class or field names.
        StringBuilder builder = new StringBuilder("Holder(res=");
        builder.append(this.result);
        builder.append(", query=");
        builder.append(this.query);
        builder.append(", queryType=");
        builder.append(this.queryType);
        builder.append(", chipFilter=");
        builder.append(this.chipFilter);
        builder.append(")");
        return builder.toString();
    }
}
