package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Base for the toolbar layout that holds a SearchView and its MaterialToolbar.
 */
public abstract class SearchToolbarBaseBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    @NonNull
    public final SearchView search;
    @NonNull
    public final MaterialToolbar toolbar;

    public SearchToolbarBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                    final SearchView search, final MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.search = search;
        this.toolbar = toolbar;
    }
}
