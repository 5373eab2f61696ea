/*
 * Abstract data-binding class for the item_list_group layout that carries a TitledItem in
 * viewModel and declares no views of its own. The static inflate overloads reach
 * ViewDataBinding.inflateInternal, and the bind overloads reach ViewDataBinding.bind, with that
 * layout id. DataBindingUtil's default component is used when the caller omits one.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import items.TitledItem;

public abstract class ViewModelBaseBinding extends ViewDataBinding {
    /**
     * Assigned by a subclass's setVariable and read in its executeBindings; null until set.
     */
    public TitledItem viewModel;

    /**
     * Takes no views, so subclasses keep their own view fields; the count is the number of
     * observed local fields.
     */
    public ViewModelBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    // Generated-style factories for layout item_list_group.
    public static ViewModelBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewModelBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ViewModelBaseBinding>inflateInternal(inflater, R.layout.item_list_group, root, attachToRoot, component);
    }

    public static ViewModelBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewModelBaseBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ViewModelBaseBinding>inflateInternal(inflater, R.layout.item_list_group, null, false, component);
    }

    public static ViewModelBaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewModelBaseBinding bind(View view, Object component) {
        return (ViewModelBaseBinding) ViewDataBinding.bind(component, view, R.layout.item_list_group);
    }
}
