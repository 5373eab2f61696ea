/*
 * Binding that caches one ContactSync and writes three texts from it. setVariable stores the item,
 * marks the binding dirty and requests a rebind; executeBindings then clears the flag and pushes
 * the name, phone and customer name to the views. The dirty flag is read and written only under
 * the binding's own lock.
 */
package app.customer;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import lt.evtaro.datalib.models.dgs.customer.call.CallContactForLog;
import lt.evtaro.datalib.models.dgs.customer.sync.ContactSync;
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync;

/**
 * Binds a contact offered for a call (item_cl_call_contact): name and surname, mobile phone and
 * the customer's name. Variable 10 is the contact; the call form's contact picker card shows the
 * picked contact through this binding too.
 */
public class CallContactBinding extends ViewDataBinding {
    public final AppCompatTextView nameView;
    public final AppCompatTextView phoneView;
    public final AppCompatTextView customerView;

    private ContactSync item;
    /**
     * Starts true, so the first pass binds even when no item has been set.
     */
    private boolean dirty = true;

    public CallContactBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root row and the three text views. No ids are mapped, so every slot
        // comes from the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private CallContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        nameView = (AppCompatTextView) bindings[1];
        phoneView = (AppCompatTextView) bindings[2];
        customerView = (AppCompatTextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        nameView.setTag(null);
        phoneView.setTag(null);
        customerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ContactSync getItem() {
        return item;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 10) {
            return false;
        }
        // Any other object, including null, clears the item, and the call still counts as handled.
        item = variable instanceof ContactSync ? (ContactSync) variable : null;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the item is read, so a change that arrives during the
            // bind marks it dirty again and another pass follows.
            dirty = false;
        }
        ContactSync contact = item;
        String name = null;
        String phone = null;
        String customer = null;
        // With no item, all three texts are set to null and the views are emptied.
        if (contact != null) {
            // Null and empty parts are skipped. For example, name N with no surname gives N, and
            // both missing gives null.
            name = CallLogItemBinding.join(contact.getName(), contact.getSurname());
            phone = contact.getTelMob();
            // Only the call log's contact subtype carries a customer; a plain ContactSync leaves
            // the customer line empty.
            if (contact instanceof CallContactForLog) {
                CustomerSync owner = ((CallContactForLog) contact).getCustomer();
                customer = owner != null ? owner.getName() : null;
            }
        }
        TextViewBindingAdapter.setText(nameView, name);
        TextViewBindingAdapter.setText(phoneView, phone);
        TextViewBindingAdapter.setText(customerView, customer);
    }
}
