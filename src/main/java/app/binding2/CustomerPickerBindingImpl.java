/*
 * Fills the customer picker row's two text views from a CustomerWithAddressDbView, using a bit
 * mask to track what must be redrawn. setCustomer, or setVariable with id 10, stores the customer,
 * sets bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings then takes and
 * clears the mask under the object lock and rewrites both views if either bit was set. The
 * constructor maps the views, registers this binding on the root and calls invalidateAll, so the
 * first pass always writes the views, passing null text while no customer is set.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.datalib.models.dgs.customer.CustomerWithAddressDbView;
import lt.evtaro.presentationlib.views.PickerTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CustomerPickerBindingImpl extends CustomerPickerBinding {
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 2 before any
     * pass runs.
     */
    public long dirtyFlags = -1L;

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Copying and clearing under the lock means a setCustomer from another thread during
            // this pass sets bit 1 again and causes a further pass instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CustomerWithAddressDbView customer = this.customer;
        CharSequence customerAddressCaption = null;
        String customerName = null;
        // Masks the variable bit (1) and the invalidate bit (2). For example, a mask of 2 after
        // invalidateAll gives 2, so the views are rewritten even though no customer was set.
        long customerChanged = dirtyFlags2 & 3;
        // With a null customer both texts stay null, so clearing the customer blanks both views
        // rather than leaving the old text.
        if (!(customerChanged == 0 || customer == null)) {
            customerName = customer.getName();
            customerAddressCaption = customer.getFullAddress();
        }
        if (customerChanged != 0) {
            // nameView is given the name and addressView the full address, as these variables are
            // assigned.
            TextViewBindingAdapter.setText(this.nameView, customerName);
            TextViewBindingAdapter.setText(this.addressView, customerAddressCaption);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping a pending bit 1; bit 2 alone already makes the
            // next pass rewrite both views.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 10 is accepted; any other id returns false without touching state.
        if (10 != variableId) {
            return false;
        }
        setCustomer((CustomerWithAddressDbView) variable);
        return true;
    }

    public CustomerPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Takes the views mapped once so they can be handed to the super constructor
    private CustomerPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] becomes nameView and bindings[1] addressView, matching the parameter order
        // of the base constructor.
        super(bindingComponent, root, 0, (PickerTextView) bindings[2], (PickerTextView) bindings[1]);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        this.nameView.setTag(null);
        this.addressView.setTag(null);
        // Stores this binding on the root view so later lookups of the root's binding return this
        // instance.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setCustomer(CustomerWithAddressDbView Customer) {
        // The field is written before the flag is set under the lock, so a pass that sees bit 1
        // also reads the new customer.
        this.customer = Customer;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
}
