/*
 * Adds a mapping step to the base filtering: after both filterList passes, the result goes through
 * the sale-order use case's groupFunction when that function is set.
 */
package app.list;

import app.admin.OrdersUseCases;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class MappedListFilter<T> extends ListFilterBase<T> {
    @Override
    public List<?> filterList(List<? extends T> items, String query, SearchFilter<T> searchGroup, ListOption<T> option) {
        List<?> result = super.filterList(items, query, searchGroup, option);
        // Because of this cast, only an OrdersUseCases.SaleOrderPagedUseCase can run this method;
        // any other subclass throws ClassCastException.
        Function1 mapper = ((OrdersUseCases.SaleOrderPagedUseCase) this).groupFunction;
        if (mapper != null) {
            result = (List<?>) mapper.invoke(result);
            Intrinsics.checkNotNull(result);
        }
        return result;
    }
}
