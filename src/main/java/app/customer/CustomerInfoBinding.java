/*
 * Abstract binding for the customer info card. It keeps final references to three icon rows, five
 * label-value rows and two picker texts, and holds the bound customer in a protected field.
 * setCustomer goes through setVariable, so the subclass decides how the value is stored and when
 * the views refresh.
 */
package app.customer;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import lt.evtaro.datalib.models.dgs.customer.CustomerForInfo;
import lt.evtaro.presentationlib.views.IconedTextView;
import lt.evtaro.presentationlib.views.PickerLabelValueView;
import lt.evtaro.presentationlib.views.PickerTextView;

/**
 * Base of the customer info binding (item_cl_customer_info): the contact rows, the money and
 * status rows, the name and the note, and the customer they show.
 */
public abstract class CustomerInfoBinding extends ViewDataBinding {
    public final IconedTextView addressRow;
    public final IconedTextView phoneRow;
    public final IconedTextView emailRow;
    public final PickerLabelValueView balanceRow;
    public final PickerLabelValueView creditRow;
    public final PickerLabelValueView limitRow;
    public final PickerLabelValueView statusRow;
    public final PickerLabelValueView groupRow;
    public final PickerTextView nameText;
    public final PickerTextView noteText;

    /**
     * This class never assigns it; getCustomer returns whatever the subclass stored, or null.
     */
    protected CustomerForInfo customer;

    protected CustomerInfoBinding(Object bindingComponent, View root, int localFieldCount,
            IconedTextView addressRow, IconedTextView phoneRow, IconedTextView emailRow,
            PickerLabelValueView balanceRow, PickerLabelValueView creditRow, PickerLabelValueView limitRow,
            PickerLabelValueView statusRow, PickerLabelValueView groupRow,
            PickerTextView nameText, PickerTextView noteText) {
        // The views arrive already found, so this base does no lookups, and each field stays fixed
        // for the binding's life.
        super(bindingComponent, root, localFieldCount);
        this.addressRow = addressRow;
        this.phoneRow = phoneRow;
        this.emailRow = emailRow;
        this.balanceRow = balanceRow;
        this.creditRow = creditRow;
        this.limitRow = limitRow;
        this.statusRow = statusRow;
        this.groupRow = groupRow;
        this.nameText = nameText;
        this.noteText = noteText;
    }

    public CustomerForInfo getCustomer() {
        return customer;
    }

    /** Sets the customer variable (id 10). */
    public void setCustomer(CustomerForInfo customer) {
        // Uses setVariable with id 10 rather than setting the field, so the subclass's handling of
        // that id decides the outcome; if it returns false the value is dropped.
        setVariable(10, customer);
    }

    // Generated-style factories for layout item_cl_customer_info.
    public static CustomerInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // These overloads use DataBindingUtil's default component, which is null when none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CustomerInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<CustomerInfoBinding>inflateInternal(inflater, R.layout.item_cl_customer_info, root, attachToRoot, component);
    }

    public static CustomerInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static CustomerInfoBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent, no parent layout parameters are applied and the view is not
        // attached.
        return ViewDataBinding.<CustomerInfoBinding>inflateInternal(inflater, R.layout.item_cl_customer_info, null, false, component);
    }

    public static CustomerInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static CustomerInfoBinding bind(View view, Object component) {
        // Use this for a view already inflated from this layout; the cast expects its registered
        // binding to extend this class.
        return (CustomerInfoBinding) ViewDataBinding.bind(component, view, R.layout.item_cl_customer_info);
    }
}
