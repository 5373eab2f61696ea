/*
 * Abstract binding for the item_pl_info_horizontal layout. It holds the bound Info and the name
 * view, and its static factories inflate or bind that layout through the data binding library. The
 * library returns a concrete subclass that implements setInfo. Each factory overload without a
 * component argument forwards to the overload that takes one, passing DataBindingUtil's default
 * component.
 */
package binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.datalib.models.dgs.products.Info;
import lt.evtaro.presentationlib.views.PickerTextView;

public abstract class InfoBinding extends ViewDataBinding {

    /**
     * Holds the last Info given to setInfo, which the subclass reads in executeBindings. A null
     * value leaves every string that executeBindings reads as null.
     */
    public Info info;

    public final PickerTextView nameView;

    public InfoBinding(Object bindingComponent, View view, int localFieldCount, PickerTextView pickerTextView) {
        super(bindingComponent, view, localFieldCount);
        // Receives the view from slot 1 of the subclass's mapBindings array.
        this.nameView = pickerTextView;
    }

    public abstract void setInfo(@Nullable Info info);

    // Generated-style factories for layout item_pl_info_horizontal.
    public static InfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot only has an effect when root is non-null. The overloads without a root pass
        // null and false, so the returned view is detached and the caller must add it.
        return ViewDataBinding.<InfoBinding>inflateInternal(inflater, R.layout.item_pl_info_horizontal, root, attachToRoot, component);
    }

    public static InfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static InfoBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<InfoBinding>inflateInternal(inflater, R.layout.item_pl_info_horizontal, null, false, component);
    }

    public static InfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static InfoBinding bind(View view, Object component) {
        // The cast throws ClassCastException if the library returns, for this view, a binding that
        // is not an InfoBinding.
        return (InfoBinding) ViewDataBinding.bind(component, view, R.layout.item_pl_info_horizontal);
    }
}
