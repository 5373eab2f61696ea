/*
 * Gives ModelBase lists three text searches (by code, by name, or by either) and makes
 * code-or-name the default.
 */
package app.list;

import java.util.List;

import lt.evtaro.datalib.models.dgs.ModelBase;

public abstract class ModelListFilter<T extends ModelBase> extends ListFilterBase<T> {
    public List<SearchFilter<T>> filters = kotlin.collections.CollectionsKt.listOf(new SearchFilter[]{
            new SearchFilter.CodeSearch<>(),
            new SearchFilter.NameSearch<>(),
            new SearchFilter.CodeNameSearch<>()});

    /**
     * This is a separate object from the CodeNameSearch in filters. SearchFilter defines no
     * equals, so the two compare unequal.
     */
    public SearchFilter<T> defaultFilter = new SearchFilter.CodeNameSearch<>();

    @Override
    public List<SearchFilter<T>> getGroups() {
        return filters;
    }

    @Override
    public SearchFilter<T> getDefaultSearch() {
        return defaultFilter;
    }
}
