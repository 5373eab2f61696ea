/*
 * Binding base for the sale order quantity dialog. It holds the remove and add image buttons, the
 * quantity input and the ProductForList being picked. Its static inflate and bind methods serve
 * layout dialog_sale_order_quantity, and each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to its sibling. setProduct is left to
 * PickerItemBindingImpl, which also forwards the product to an included product row.
 */
package app.binding2;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.datalib.models.dgs.products.ProductForList;
import lt.evtaro.presentationlib.views.PickerTextInput;

public abstract class PickerItemBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final AppCompatImageButton addButton;
    public final AppCompatImageButton removeButton;
    public final PickerTextInput quantityInput;
    /**
     * Assign it through setProduct, so the dirty bit is set and a rebind is requested; a direct
     * write redraws nothing.
     */
    public ProductForList product;

    /**
     * The buttons come in remove-then-add order; PickerItemBindingImpl passes the views found as
     * btn_less and btn_more.
     */
    public PickerItemBinding(Object object, View root, int integer, AppCompatImageButton removeButton, AppCompatImageButton addButton, PickerTextInput quantityInput) {
        super(object, root, integer);
        this.removeButton = removeButton;
        this.addButton = addButton;
        this.quantityInput = quantityInput;
    }

    public abstract void setProduct(ProductForList productForList);

    // Generated-style factories for layout dialog_sale_order_quantity.
    public static PickerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PickerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<PickerItemBinding>inflateInternal(inflater, R.layout.dialog_sale_order_quantity, root, attachToRoot, component);
    }

    public static PickerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PickerItemBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and attachToRoot false leave the new root detached, so the caller must add
        // it to a hierarchy.
        return ViewDataBinding.<PickerItemBinding>inflateInternal(inflater, R.layout.dialog_sale_order_quantity, null, false, component);
    }

    public static PickerItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PickerItemBinding bind(View view, Object component) {
        // The cast holds only for a view inflated from dialog_sale_order_quantity, since
        // ViewDataBinding.bind picks the binding class by layout id.
        return (PickerItemBinding) ViewDataBinding.bind(component, view, R.layout.dialog_sale_order_quantity);
    }
}
