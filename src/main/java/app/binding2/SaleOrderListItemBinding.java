/*
 * Binds a SaleOrderForList to a card row with an icon and one included customer-picker binding.
 * setVariable and invalidateAll set dirty bits, which executeBindings reads and clears under this
 * binding's lock. When the item has changed or a full refresh is pending, it sets the icon's
 * visibility from the order number and passes the customer to the child. The child's pending state
 * and invalidation follow the parent's.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.datalib.models.dgs.customer.CustomerWithAddressDbView;
import lt.evtaro.datalib.models.dgs.orders.SaleOrderForList;
import textutil.TextChecks;

public class SaleOrderListItemBinding extends AbstractCardBinding {

    // Included layouts

    public final CustomerPickerBinding customerInfo;

    /**
     * Four slots: slot 0 is the card, slot 2 the icon, and slot 1 a layout that includes
     * item_ol_customer_info, whose binding lands in slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts includes =
            new ViewDataBinding.IncludedLayouts(4);
    static {
        includes.setIncludes(1
                , new String[] {"item_ol_customer_info"}
                , new int[] {3}
                , new int[] {R.layout.item_ol_customer_info});
    }

    // Misc
    public long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }

        if (customerInfo.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any pending 0x1, but 0x2 still passes the 0x3 mask, so the
            // item is rebound anyway.
            dirtyFlags = 0x2L;
        }

        customerInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public SaleOrderListItemBinding(DataBindingComponent bindingComponent, View root) {
        // No id-only views are needed, so the id table is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, null));
    }

    private SaleOrderListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
        );
        AppCompatImageView aivReminderIcon = (AppCompatImageView) bindings[2];
        aivReminderIcon.setTag(null);
        MaterialCardView root0 = (MaterialCardView) bindings[0];
        root0.setTag(null);
        ConstraintLayout root1 = (ConstraintLayout) bindings[1];
        root1.setTag(null);
        this.customerInfo = (CustomerPickerBinding) bindings[3];
        // Contained-binding registration routes the child's rebind requests through this binding.
        setContainedBinding(this.customerInfo);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted; other ids return false.
        if (10 == variableId) {
            item = (SaleOrderForList) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);

            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under the lock means a change that arrives mid-pass gets its own
            // later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SaleOrderForList item = (SaleOrderForList) this.item;
        // local vars
        String itemNumber = null;
        CustomerWithAddressDbView itemCustomer = null;
        boolean itemNumberIsNotBlank = false;
        int viewReminderViewGoneVisible = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemNumber = item.getNumber();
                itemCustomer = item.getCustomer();
            }

            // The null and length checks run first, so a null or empty number counts as blank
            // without TextChecks.isBlank being called. Example: a null item gives a null number,
            // so the icon is VISIBLE and the child gets a null customer.
            itemNumberIsNotBlank = itemNumber != null && itemNumber.length() > 0 && !TextChecks.isBlank(itemNumber);

            if ((dirtyFlags & 0x3L) != 0) {
                if (itemNumberIsNotBlank) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // the icon is hidden once the order has a non-blank number
            viewReminderViewGoneVisible = itemNumberIsNotBlank ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ((AppCompatImageView) this.iconView).setVisibility(viewReminderViewGoneVisible);
            this.customerInfo.setCustomer(itemCustomer);
        }
        // Runs on every pass, not only when the item changed, so the child's own pending changes
        // are flushed too.
        // The included binding runs through executeBindingsOn: its executePendingBindings would
        // hand back to this binding while it is executing, which only re-requests a rebind, frame
        // after frame.
        executeBindingsOn(this.customerInfo);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child binding gets the same lifecycle owner as this one.
        this.customerInfo.setLifecycleOwner(lifecycleOwner);
    }
}
