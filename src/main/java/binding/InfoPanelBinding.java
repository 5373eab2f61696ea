/*
 * Abstract binding for item_pl_info_vertical that holds the bound Info and a title text view.
 * Concrete subclasses implement setInfo. The static factories inflate or bind the layout through
 * the data binding library, and the overloads without a component argument supply
 * DataBindingUtil's default component.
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

public abstract class InfoPanelBinding extends ViewDataBinding {

    /**
     * Read by the subclass's executeBindings. A null value there binds null strings to both of
     * that subclass's views.
     */
    public Info info;

    public final PickerTextView titleView;

    public InfoPanelBinding(Object bindingComponent, View view, int localFieldCount, PickerTextView pickerTextView) {
        super(bindingComponent, view, localFieldCount);
        // The slot-1 view from the subclass's mapBindings arrives here; the subclass later styles
        // it with the flag set to false.
        this.titleView = pickerTextView;
    }

    public abstract void setInfo(@Nullable Info info);

    // Generated-style factories for layout item_pl_info_vertical.
    public static InfoPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InfoPanelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With a non-null root and attachToRoot true, the inflated view is added to root.
        // Otherwise a non-null root only supplies layout parameters.
        return ViewDataBinding.<InfoPanelBinding>inflateInternal(inflater, R.layout.item_pl_info_vertical, root, attachToRoot, component);
    }

    public static InfoPanelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static InfoPanelBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<InfoPanelBinding>inflateInternal(inflater, R.layout.item_pl_info_vertical, null, false, component);
    }

    public static InfoPanelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static InfoPanelBinding bind(View view, Object component) {
        // The cast throws if the binding that the library returns for this view is not an
        // InfoPanelBinding.
        return (InfoPanelBinding) ViewDataBinding.bind(component, view, R.layout.item_pl_info_vertical);
    }
}
