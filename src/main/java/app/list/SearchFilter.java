/*
 * Text matchers that decide whether one list item fits a search query, each with a short tag and a
 * title string resource. ListFilterBase.filterList calls matches on every item that passed the
 * option step. Every concrete matcher compares by case-insensitive substring, returns false when
 * the field it searches is null, and throws on a null query or item through Kotlin's null checks.
 * The subclasses extend the raw type, so matches takes Object and casts it to the model it
 * expects.
 */
package app.list;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.datalib.models.dgs.ModelBase;
import lt.evtaro.datalib.models.dgs.customer.CustomerForList;
import lt.evtaro.datalib.models.dgs.products.ProductForList;

public abstract class SearchFilter<T> {
    /**
     * Short code naming the matcher: G, C, N, CN or NA among the subclasses here.
     */
    public final String tag;
    public final int titleRes;

    public SearchFilter(String tag, int titleRes) {
        this.tag = tag;
        this.titleRes = titleRes;
    }

    /**
     * Returns true when the item fits the query. ListFilterBase only calls this with a non-empty
     * query.
     */
    public abstract boolean matches(String query, T item);

    public static final class GroupSearch<T extends ProductForList> extends SearchFilter {
        public GroupSearch() {
            super("G", R.string.title_filter_group);
        }

        @Override
        public boolean matches(String query, Object item) {
            // An item of the wrong type fails here with ClassCastException, before the null checks
            // run.
            ProductForList product = (ProductForList) item;
            Intrinsics.checkNotNullParameter(query, "query");
            Intrinsics.checkNotNullParameter(product, "item");
            // A product with no group, or whose group has no name, never matches.
            if (product.getGroup() != null) {
                ModelBase group = product.getGroup();
                Intrinsics.checkNotNull(group);
                String groupName = group.getName();
                if (groupName != null)
                    return StringsKt.contains(groupName, query, true);
                else
                    return false;
            } else {
                return false;
            }
        }
    }

    public static final class CodeSearch<T extends ModelBase> extends SearchFilter {
        public CodeSearch() {
            super("C", R.string.title_filter_code);
        }

        @Override
        public boolean matches(String query, Object item) {
            ModelBase model = (ModelBase) item;
            Intrinsics.checkNotNullParameter(query, "query");
            Intrinsics.checkNotNullParameter(model, "item");
            String code = model.getCode();
            // For example, code "AB-12" matches the query "b-1", because case is ignored.
            return code != null ? StringsKt.contains(code, query, true) : false;
        }
    }

    public static final class NameSearch<T extends ModelBase> extends SearchFilter {
        public NameSearch() {
            super("N", R.string.title_filter_name);
        }

        @Override
        public boolean matches(String query, Object item) {
            ModelBase model = (ModelBase) item;
            Intrinsics.checkNotNullParameter(query, "query");
            Intrinsics.checkNotNullParameter(model, "item");
            String name = model.getName();
            return name != null ? StringsKt.contains(name, query, true) : false;
        }
    }

    public static final class CodeNameSearch<T extends ModelBase> extends SearchFilter {
        public CodeNameSearch() {
            super("CN", R.string.title_filter_code_and_name);
        }

        @Override
        public boolean matches(String query, Object item) {
            ModelBase model = (ModelBase) item;
            Intrinsics.checkNotNullParameter(query, "query");
            Intrinsics.checkNotNullParameter(model, "item");
            String code = model.getCode();
            // Code is checked first and a hit returns at once. Name is tried only when the code is
            // null or does not contain the query.
            if (code != null && StringsKt.contains(code, query, true)) {
                return true;
            }
            String name = model.getName();
            return name != null && StringsKt.contains(name, query, true);
        }
    }

    /**
     * Matches customers by words spread over name and address, rather than by one continuous
     * substring.
     */
    public static final class NameAddressSearch<T extends CustomerForList> extends SearchFilter {
        public NameAddressSearch() {
            super("NA", R.string.title_filter_name_address);
        }

        @Override
        public boolean matches(String query, Object t) {
            CustomerForList customer = (CustomerForList) t;
            Intrinsics.checkNotNullParameter(query, "query");
            Intrinsics.checkNotNullParameter(customer, "item");
            // Joins name and address with a space. A null part is appended as the text "null".
            String fullAddress = new StringBuilder().append(customer.getName()).append(' ').append(customer.getFullAddress()).toString();
            // Splitting on single spaces leaves empty pieces where spaces repeat; the loop below
            // drops them.
            Iterable words = (Iterable) StringsKt.split(query, new String[]{" "}, false, 0);
            Collection nonEmptyWords = new ArrayList();
            Iterator wordIterator = words.iterator();

            while (wordIterator.hasNext()) {
                String element = (String) wordIterator.next();
                if (element.length() > 0) {
                    ((ArrayList) nonEmptyWords).add(element);
                }
            }

            // Every word must appear somewhere in the joined text, in any order. A query of only
            // spaces has no words, so it matches everything. For example, "main 5" matches the
            // name "Shop" at "5 Main St".
            boolean result = true;

            String filter;
            // The update clause runs after each word is read, so result is and-ed once per word.
            // After one miss, short-circuiting skips the remaining contains calls.
            for (Iterator filterIterator = ((List) nonEmptyWords).iterator(); filterIterator.hasNext(); result = result && StringsKt.contains(fullAddress, filter, true)) {
                filter = (String) filterIterator.next();
            }

            return result;
        }
    }
}
