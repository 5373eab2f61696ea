/*
 * Applies an OrderDocument to the order header. setVariable stores the item and marks bit 0x1,
 * invalidateAll marks 0x2, and both ask for a rebind. executeBindings then takes the flags under
 * the lock and reads number, date, customer and delivery names with null checks. It formats the
 * date and address and writes every view. A full rebind also makes the three label views
 * read-only, and a null item hides the root layout.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding2.OrderDocumentBinding;
import app.util.DateFormatType;
import app.util.DateUtils;
import lt.evtaro.dagosmanager.R;
import lt.evtaro.datalib.models.dgs.ModelBase;
import lt.evtaro.datalib.models.dgs.customer.Customer;
import lt.evtaro.datalib.models.dgs.orders.OrderDocument;
import lt.evtaro.presentationlib.views.PickerLabelValueView;
import lt.evtaro.presentationlib.views.PickerTextView;

/**
 * Binds an OrderDocument to the order header views; the item setter takes variable id 10 and
 * nothing else.
 */
public class OrderDocumentInfoBindingImpl extends OrderDocumentInfoBinding {

    // Views

    public final ConstraintLayout rootLayout;

    // Misc
    // 0x1: item changed, 0x2: full rebind requested
    public long dirtyFlags = -1L;

    /**
     * Stays true from construction until the first pass, since the flags start at -1 and the
     * constructor sets 0x2.
     */
    @Override
    public boolean hasPendingBindings() {
        // Flags are written from setVariable and invalidateAll and cleared in executeBindings, so
        // every access is under this lock.
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 0x1 is replaced by 0x2; both bits fall in
            // the 0x3 mask, so values still get rebound.
            dirtyFlags = 0x2L;
        }
        // Schedules executeBindings for later rather than running it here.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever needs a rebind.
        return false;
    }

    /**
     * mapBindings walks the inflated root and fills an array of seven by each view's binding tag
     * index, 0 being the root layout.
     */
    public OrderDocumentInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 7 here must cover the highest binding index used below (6), or those casts would
        // read past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private OrderDocumentInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view order handed to the parent must match the layout's binding indices: 6 delivery,
        // 2 date, 1 number, 5 address, 3 code, 4 name.
        super(bindingComponent, root, 0
                , (PickerLabelValueView) bindings[6]
                , (PickerLabelValueView) bindings[2]
                , (PickerLabelValueView) bindings[1]
                , (PickerTextView) bindings[5]
                , (PickerTextView) bindings[3]
                , (PickerTextView) bindings[4]
        );
        // The same view as lblCustomerDelivery, taken again from slot 6.
        PickerLabelValueView lblDeliveryType = (PickerLabelValueView) bindings[6];
        // Clearing the binding tags once mapping is done leaves the views' tags free.
        lblDeliveryType.setTag(null);
        PickerLabelValueView lblDocumentDate = (PickerLabelValueView) bindings[2];
        lblDocumentDate.setTag(null);
        PickerLabelValueView lblDocumentNumber = (PickerLabelValueView) bindings[1];
        lblDocumentNumber.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        ((PickerTextView) this.txtCustomerAddress).setTag(null);
        ((PickerTextView) this.txtCustomerCode).setTag(null);
        ((PickerTextView) this.txtCustomerName).setTag(null);

        // Registers this binding on the root view so it can be found again from that view.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty, so the first pass binds all values and sets the read-only
        // labels.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so a change that arrives during
            // binding sets a fresh bit and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read once into a local, so a setVariable during the pass cannot switch items halfway.
        OrderDocument item = (OrderDocument) this.item;
        // local vars
        String itemNumber = null;
        String itemCustomerDeliveryNameValue = null;
        ModelBase itemCustomerDelivery = null;
        Customer itemCustomer = null;
        String itemCustomerNameValue = null;
        Customer.Address itemCustomerAddressValue = null;
        String itemCustomerCodeValue = null;
        String itemDateCreate = null;
        boolean customerDeliveryIsNull = false;

        // Bit 0x1 (new item) and bit 0x2 (full rebind) both refresh every value view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemNumber = item.getNumber();
                itemCustomerDelivery = item.getCustomerDelivery();
                itemCustomer = item.getCustomer();
                itemDateCreate = item.getDateCreate();

            }
            // Despite its name, this flag tracks only whether the item is null; a null item with a
            // delivery set still counts as "null" here.
            customerDeliveryIsNull = item == null;

            if ((dirtyFlags & 0x3L) != 0) {
                if (customerDeliveryIsNull) {
                    // Bits 0x4 and 0x8 are set only on the local copy and are never read
                    // afterwards.
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // A document without a delivery customer writes a null value to the delivery label
            // while the header stays shown.
            if (itemCustomerDelivery != null) {
                itemCustomerDeliveryNameValue = itemCustomerDelivery.getName();
            }

            // Name, address and code come from one customer object; with none, all three stay
            // null.
            if (itemCustomer != null) {
                itemCustomerNameValue = itemCustomer.getName();
                itemCustomerAddressValue = itemCustomer.getAddress();
                itemCustomerCodeValue = itemCustomer.getCode();
            }

            // Runs even when the item is null, so the date formatter receives null in that case.
            itemDateCreate = DateUtils.INSTANCE.formatDateString(itemDateCreate, DateFormatType.FULL);

        }

        CharSequence itemCustomerAddressValueFormatAddress = null;

        // 0 is View.VISIBLE, though it is only read inside the block below, which always assigns
        // it first.
        int viewVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            if (customerDeliveryIsNull) {
                viewVisibility = View.GONE;
            } else {
                viewVisibility = View.VISIBLE;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // formatAddress turns the address object into the single text the address view shows.
            itemCustomerAddressValueFormatAddress = itemCustomerAddressValue != null ? itemCustomerAddressValue.formatAddress() : null;
        }

        // With no dirty bit set, the pass writes nothing, so executeBindings with clean flags
        // leaves the views as they were.
        if ((dirtyFlags & 0x3L) != 0) {

            PickerLabelValueView deliveryView = (PickerLabelValueView) this.lblCustomerDelivery;
            // Each label takes its text through a public field, followed by update().
            deliveryView.value = itemCustomerDeliveryNameValue;
            deliveryView.update();
            PickerLabelValueView dateView = (PickerLabelValueView) this.lblDocumentDate;
            dateView.value = itemDateCreate;
            dateView.update();
            PickerLabelValueView numberView = (PickerLabelValueView) this.lblDocumentNumber;
            numberView.value = itemNumber;
            numberView.update();
            // A null item hides the whole layout (GONE) instead of showing empty fields.
            this.rootLayout.setVisibility(viewVisibility);
            ((PickerTextView) this.txtCustomerAddress).setValue(itemCustomerAddressValueFormatAddress);
            ((PickerTextView) this.txtCustomerCode).setValue(itemCustomerCodeValue);
            ((PickerTextView) this.txtCustomerName).setValue(itemCustomerNameValue);
        }
        // Only a full rebind (0x2) makes the labels read-only; a plain item change (0x1) leaves
        // that state as it is.
        if ((dirtyFlags & 0x2L) != 0) {

            PickerLabelValueView deliveryView = (PickerLabelValueView) this.lblCustomerDelivery;
            // Set only on full rebinds, which in this class come from construction or a later
            // invalidateAll.
            deliveryView.readOnly = true;
            deliveryView.update();
            PickerLabelValueView dateView = (PickerLabelValueView) this.lblDocumentDate;
            dateView.readOnly = true;
            dateView.update();
            PickerLabelValueView numberView = (PickerLabelValueView) this.lblDocumentNumber;
            numberView.readOnly = true;
            numberView.update();
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The 10 must match the generated id of the "item" variable; any other id returns false so
        // callers can try other bindings.
        if (10 == variableId) {
            // Null is accepted and hides the header; any object other than an OrderDocument throws
            // ClassCastException.
            this.item = (OrderDocument) variable;
            synchronized (this) {
                // ORed, not assigned, so a pending 0x2 full rebind is kept.
                dirtyFlags |= 0x1L;
            }
            // The property change is announced before the rebind is scheduled.
            notifyPropertyChanged(10);

            // The rebind runs later unless the caller calls executePendingBindings, as ItemAdapter
            // and BindingListAdapter do right after setting id 10.
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
