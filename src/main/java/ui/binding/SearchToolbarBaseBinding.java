/*
 * Abstract data-binding class for the view_toolbar layout that exposes a SearchView and a
 * MaterialToolbar, both fixed at construction. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.view_toolbar, and every bind overload ends in
 * ViewDataBinding.bind. DataBindingUtil's default component is filled in when the caller omits
 * one.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

public abstract class SearchToolbarBaseBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    @NonNull
    public final SearchView search;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The two views come from the subclass's view lookup; search is the first argument and toolbar
     * the second, so the caller's order must match.
     */
    public SearchToolbarBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                    final SearchView search, final MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.search = search;
        this.toolbar = toolbar;
    }

    // Generated-style factories for layout view_toolbar.
    public static SearchToolbarBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true, the inflated layout is added to root; otherwise root only
     * supplies layout params.
     */
    public static SearchToolbarBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<SearchToolbarBaseBinding>inflateInternal(inflater, R.layout.view_toolbar, root, attachToRoot, component);
    }

    public static SearchToolbarBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SearchToolbarBaseBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<SearchToolbarBaseBinding>inflateInternal(inflater, R.layout.view_toolbar, null, false, component);
    }

    public static SearchToolbarBaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SearchToolbarBaseBinding bind(View view, Object component) {
        return (SearchToolbarBaseBinding) ViewDataBinding.bind(component, view, R.layout.view_toolbar);
    }
}
