package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import lt.evtaro.datalib.models.dgs.customer.CustomerWithAddressDbView;
import lt.evtaro.presentationlib.views.PickerTextView;

/**
 * Shows a customer's name and address in two picker views.
 */
public abstract class CustomerPickerBinding extends ViewDataBinding {
    public final PickerTextView addressView;
    public final PickerTextView nameView;
    /**
     * Not final; changed through setCustomer so the views rebind.
     */
    public CustomerWithAddressDbView customer;

    public CustomerPickerBinding(Object object, View root, int integer, PickerTextView nameView, PickerTextView addressView) {
        super(object, root, integer);
        this.nameView = nameView;
        this.addressView = addressView;
    }

    public abstract void setCustomer(CustomerWithAddressDbView customerWithAddressDbView);
}
