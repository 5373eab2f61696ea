/*
 * Binding for the call log form. The constructor maps the phone and date texts, the selection view
 * and the call button, then inflates the contact row layout into the selection view's stub.
 * setCallLog or setVariable stores the log in mCallLog and requests a rebind, and executeBindings
 * writes the number and the formatted start date.
 */
package app.customer;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;

import app.util.DateFormatType;
import app.util.DateUtils;

import lt.evtaro.customerlib.databinding.FragmentClCallLogFormBinding;
import lt.evtaro.dagosmanager.R;
import lt.evtaro.datalib.models.dgs.customer.call.CallLogForList;
import lt.evtaro.presentationlib.views.SelectionView;

/**
 * Binds fragment_cl_call_log_form: the call's number and start date. The contact picker card shows
 * the picked contact with the contact row layout (item_cl_call_contact).
 */
public class CallLogFormBinding extends FragmentClCallLogFormBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 and 4 are found by id; slots 1 and 2 are the tagged text views.
        sViewsWithIds.put(R.id.selection_view, 3);
        sViewsWithIds.put(R.id.call_button, 4);
    }

    private boolean dirty = true;

    public CallLogFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CallLogFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2],
                (SelectionView) bindings[3], (MaterialButton) bindings[4]);
        ((View) bindings[0]).setTag(null);
        phoneView.setTag(null);
        dateView.setTag(null);
        // The row is inflated only when the card's stub is still present and not yet inflated.
        // Otherwise this binding sets no content binding.
        ViewStubProxy card = selectionView.getBinding().viewStub;
        ViewStub stub = card.getViewStub();
        if (!card.isInflated() && stub != null) {
            stub.setLayoutResource(R.layout.item_cl_call_contact);
            stub.inflate();
            // Hands the inflated row's binding to the selection view as its content binding.
            selectionView.setContentBinding(card.getBinding());
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCallLog(CallLogForList callLog) {
        // mCallLog is declared in the parent binding. Storing it alone would not refresh the
        // views, so the binding is invalidated as well.
        mCallLog = callLog;
        invalidateAll();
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
        // Only id 10 is taken, as the call log; any other id returns false so the caller sees it
        // was not handled.
        setCallLog((CallLogForList) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared before reading, so a change made during the bind schedules another pass.
        synchronized (this) {
            dirty = false;
        }
        CallLogForList log = mCallLog;
        TextViewBindingAdapter.setText(phoneView, log != null ? log.getCallerPhoneNo() : null);
        // With no log both texts are null; otherwise the start date goes through the FULL format.
        TextViewBindingAdapter.setText(dateView, log != null ? DateUtils.INSTANCE.formatDateString(log.getStartDate(), DateFormatType.FULL) : null);
    }
}
