/*
 * Base for list sources that load items and narrow them by an option and a text search. Subclasses
 * supply loadItems and may override the four getters, which return null here, meaning no search
 * groups, default search, options or default option. filterList runs two passes in order: it first
 * keeps items a predicate option accepts, then keeps those the search filter matches for a
 * non-empty query.
 */
package app.list;

import app.data.BaseDao;
import app.livedata.DataLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class ListFilterBase<T> extends BaseDao {
    public abstract DataLoader<List<T>> loadItems();

    public List<SearchFilter<T>> getGroups() {
        return null;
    }

    public SearchFilter<T> getDefaultSearch() {
        return null;
    }

    public List<ListOption<T>> getOptions() {
        return null;
    }

    public ListOption<T> getDefaultOption() {
        return null;
    }

    /**
     * A null items list gives an empty list. Each pass fills a new list, so the input is not
     * changed. For example, three items, a predicate keeping two, and query "ab" matching one of
     * those yield a one-item list.
     */
    public List<?> filterList(List<? extends T> items, String query, SearchFilter<T> searchGroup, ListOption<T> option) {
        if (items == null) {
            return new ArrayList();
        } else {
            ArrayList predicateAffected = new ArrayList();
            // Only a PredicateOption filters here. A null option or any other option kind lets
            // every item through.
            if (option != null && option instanceof ListOption.PredicateOption) {
                Iterator<? extends T> itemIterator = items.iterator();

                while (itemIterator.hasNext()) {
                    T elem = itemIterator.next();

                    if ((Boolean) ((ListOption.PredicateOption) option).predicate.invoke(elem)) {
                        predicateAffected.add(elem);
                    }
                }
            } else {
                predicateAffected.addAll(items);
            }

            ArrayList searchAffected = new ArrayList();

            // A null or empty query skips searching. A null search filter, checked next, does the
            // same.
            if (query != null && query.length() != 0 ? false : true) {
                searchAffected.addAll((Collection) predicateAffected);
            } else if (searchGroup == null) {
                searchAffected.addAll((Collection) predicateAffected);
            } else {
                Iterator<T> affectedIterator = ((List<T>) predicateAffected).iterator();

                while (affectedIterator.hasNext()) {
                    T elem = affectedIterator.next();

                    if (searchGroup.matches(query, elem)) {
                        searchAffected.add(elem);
                    }
                }
            }

            return (List) searchAffected;
        }
    }
}
