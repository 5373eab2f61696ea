/*
 * Writes an OrderDocument's outer id and creation date, and its customer's name, code and address,
 * into five picker views. setVariable with id 10 stores the order, sets dirty bit 1 and requests a
 * rebind; invalidateAll sets bit 2. executeBindings takes and clears the mask under the lock. If
 * either bit is set, it walks from document to customer to address, treating any null link as
 * empty. The date is formatted with DateUtils at DateFormatType.FULL and the address through
 * Customer.Address.formatAddress.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.datalib.models.dgs.customer.Customer;
import lt.evtaro.datalib.models.dgs.orders.OrderDocument;
import lt.evtaro.presentationlib.views.PickerTextView;

import app.util.DateFormatType;
import app.util.DateUtils;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class OrderDocumentBindingImpl extends OrderDocumentBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Only the guideline is found by id, at slot 6; the five picker views fill slots 1 to 5
        // from the layout's binding tags.
        sparseIntArray.put(R.id.guideline, 6);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderDocument document = this.order;
        // Bit 1 comes from setVariable and bit 2 from invalidateAll; either one triggers the whole
        // rewrite, since there is only one variable.
        long documentChanged = dirtyFlags2 & 3;
        CharSequence addressValue = null;
        String outerId;
        String dateText;
        String customerName;
        String customerCode;
        if (documentChanged != 0) {
            String dateCreate;
            Customer customer;
            if (document != null) {
                outerId = document.getOuterId();
                dateCreate = document.getDateCreate();
                customer = document.getCustomer();
            } else {
                customer = null;
                outerId = null;
                dateCreate = null;
            }
            // Also runs for a null document, so formatDateString then receives null, and whatever
            // it returns is what dateView shows.
            dateText = DateUtils.INSTANCE.formatDateString(dateCreate, DateFormatType.FULL);
            Customer.Address address;
            if (customer != null) {
                customerName = customer.getName();
                customerCode = customer.getCode();
                address = customer.getAddress();
            } else {
                address = null;
                customerName = null;
                customerCode = null;
            }
            // addressValue stays null when the customer or its address is missing, which blanks
            // addressView.
            if (address != null) {
                addressValue = address.formatAddress();
            }
        } else {
            // These nulls are never shown, because the views are written only under the same
            // non-zero test.
            outerId = null;
            dateText = null;
            customerName = null;
            customerCode = null;
        }
        // All five views are rewritten together, so a document missing some fields clears the old
        // text instead of keeping it.
        if (documentChanged != 0) {
            TextViewBindingAdapter.setText(this.addressView, addressValue);
            TextViewBindingAdapter.setText(this.codeView, customerCode);
            TextViewBindingAdapter.setText(this.nameView, customerName);
            TextViewBindingAdapter.setText(this.dateView, dateText);
            TextViewBindingAdapter.setText(this.outerIdView, outerId);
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
            // Replaces any pending bit 1 with 2; both values pass the & 3 test, so the next pass
            // still rewrites everything.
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
        if (10 != variableId) {
            return false;
        }
        // The cast throws ClassCastException for a value that is not an OrderDocument, before any
        // state changes.
        this.order = (OrderDocument) variable;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
        return true;
    }

    public OrderDocumentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }

    // Takes the views mapped once so they can be handed to the super constructor
    private OrderDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order comes from the layout: 6 guideline, 5 address, 3 code, 4 name, 2 date, 1
        // outer id.
        super(bindingComponent, root, 0, (Guideline) bindings[6], (PickerTextView) bindings[5], (PickerTextView) bindings[3], (PickerTextView) bindings[4], (PickerTextView) bindings[2], (PickerTextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.addressView.setTag(null);
        this.codeView.setTag(null);
        this.nameView.setTag(null);
        this.dateView.setTag(null);
        this.outerIdView.setTag(null);
        // Registers this binding on the root view so it can be found again from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

}
