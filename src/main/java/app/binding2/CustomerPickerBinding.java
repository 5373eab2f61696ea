/*
 * Declares the binding base for the customer picker row: two PickerTextView fields for name and
 * address, plus the customer they show. Its static methods either inflate layout
 * item_ol_customer_info or bind a view that is already inflated. Each overload without a component
 * argument passes DataBindingUtil.getDefaultComponent() to the sibling that takes one, so both
 * paths end in the same ViewDataBinding call. CustomerPickerBindingImpl supplies setCustomer,
 * which stores the customer and schedules a rebind.
 */
package app.binding2;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import lt.evtaro.datalib.models.dgs.customer.CustomerWithAddressDbView;
import lt.evtaro.presentationlib.views.PickerTextView;

public abstract class CustomerPickerBinding extends ViewDataBinding {
    public final PickerTextView addressView;
    public final PickerTextView nameView;
    /**
     * Read by executeBindings in the subclass. Assign it through setCustomer: a direct write sets
     * no dirty bit, so the views keep their old text.
     */
    public CustomerWithAddressDbView customer;

    /**
     * The integer goes to ViewDataBinding unchanged. The two views arrive already found by the
     * subclass constructor, name first, then address.
     */
    public CustomerPickerBinding(Object object, View root, int integer, PickerTextView nameView, PickerTextView addressView) {
        super(object, root, integer);
        this.nameView = nameView;
        this.addressView = addressView;
    }

    public abstract void setCustomer(CustomerWithAddressDbView customerWithAddressDbView);

    // Generated-style factories for layout item_ol_customer_info.
    public static CustomerPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CustomerPickerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<CustomerPickerBinding>inflateInternal(inflater, R.layout.item_ol_customer_info, root, attachToRoot, component);
    }

    public static CustomerPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CustomerPickerBinding inflate(LayoutInflater inflater, Object component) {
        // Passes a null parent and attachToRoot false, so the returned root has no parent and the
        // caller must add it to a view hierarchy itself.
        return ViewDataBinding.<CustomerPickerBinding>inflateInternal(inflater, R.layout.item_ol_customer_info, null, false, component);
    }

    public static CustomerPickerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CustomerPickerBinding bind(View view, Object component) {
        // The cast holds only when the view was inflated from item_ol_customer_info, since
        // ViewDataBinding.bind picks the binding class from that layout id.
        return (CustomerPickerBinding) ViewDataBinding.bind(component, view, R.layout.item_ol_customer_info);
    }
}
