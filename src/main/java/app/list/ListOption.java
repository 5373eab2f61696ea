/*
 * Choices offered for a list, each labelled by a name object that every subclass constructor
 * checks is non-null. DefaultOption and BundleOption carry a Bundle. PredicateOption carries a
 * function that ListFilterBase.filterList runs on each item to decide which items to keep.
 */
package app.list;

import android.os.Bundle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ListOption<T> {
    public final Object name;

    public ListOption(Object name) {
        this.name = name;
    }

    public static class DefaultOption<T> extends ListOption<T> {
        public Bundle bundle = null;

        // The bundle argument is stored; mask carries the default-argument bits (2: no bundle).
        public DefaultOption(Object name, Bundle bundle, int mask) {
            super(name);
            Intrinsics.checkNotNullParameter(name, "name");
            // With bit 2 set, the passed bundle is discarded, so a caller passing mask 2 always
            // gets a null bundle.
            this.bundle = (mask & 2) != 0 ? null : bundle;
        }
    }

    public static final class PredicateOption<T> extends ListOption<T> {
        /**
         * Called once per item. A true result keeps the item in the filtered list.
         */
        public final Function1<T, Boolean> predicate;

        public PredicateOption(Object name, Function1<? super T, Boolean> predicate) {
            super(name);
            Intrinsics.checkNotNullParameter(name, "name");
            this.predicate = (Function1<T, Boolean>) predicate;
        }
    }

    public static final class BundleOption<T> extends ListOption<T> {
        public final Bundle bundle;

        public BundleOption(Object name, Bundle bundle) {
            super(name);
            Intrinsics.checkNotNullParameter(name, "name");
            // The bundle may be null; only the name is checked.
            this.bundle = bundle;
        }
    }
}
