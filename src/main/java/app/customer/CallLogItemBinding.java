/*
 * Row binding for one call log entry. setVariable stores the entry and schedules a rebind, and
 * executeBindings derives four strings from it using the root view's context and writes them to
 * the text views. The static join helper also builds the name for the contact binding.
 */
package app.customer;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.calls.CallDirection;
import app.calls.CallResult;
import app.util.DateFormatType;
import app.util.DateUtils;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.datalib.models.dgs.customer.call.CallContactForLog;
import lt.evtaro.datalib.models.dgs.customer.call.CallLogForList;

/**
 * Binds a call log row (item_cl_call_log): the other party's number, the linked contact, the start
 * date and the result with the call's direction. Variable 10 is the row's CallLogForList.
 */
public class CallLogItemBinding extends ViewDataBinding {
    public final AppCompatTextView phoneView;
    public final AppCompatTextView contactView;
    public final AppCompatTextView dateView;
    public final AppCompatTextView resultView;

    private CallLogForList item;
    private boolean dirty = true;

    public CallLogItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private CallLogItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        phoneView = (AppCompatTextView) bindings[1];
        contactView = (AppCompatTextView) bindings[2];
        dateView = (AppCompatTextView) bindings[3];
        resultView = (AppCompatTextView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        phoneView.setTag(null);
        contactView.setTag(null);
        dateView.setTag(null);
        resultView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public CallLogForList getItem() {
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
        // The value is cast directly, so it must be a CallLogForList or null.
        item = (CallLogForList) variable;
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
            dirty = false;
        }
        // The root's context resolves the result and direction string resources.
        Context context = getRoot().getContext();
        CallLogForList log = item;
        String phone = null;
        String contact = null;
        String date = null;
        String result = null;
        // With no log, all four texts stay null and the views are emptied.
        if (log != null) {
            phone = log.getCallerPhoneNo();
            CallContactForLog callContact = log.getContact();
            if (callContact != null) {
                contact = join(callContact.getName(), callContact.getSurname());
            }
            date = DateUtils.INSTANCE.formatDateString(log.getStartDate(), DateFormatType.FULL);
            CallResult callResult = log.getResult();
            // A missing result falls back to the UNKNOWN result's label, so the result text is set
            // whenever a log is bound.
            result = context.getString(callResult != null ? callResult.getNameResId() : CallResult.UNKNOWN.getNameResId());
            Integer direction = log.getDirection();
            if (direction != null) {
                // Any direction other than the incoming code reads as outgoing. The label follows
                // the result after " · ".
                result = result + " · " + context.getString(direction == CallDirection.INCOMING.getDir()
                        ? R.string.title_call_incoming : R.string.title_call_outgoing);
            }
        }
        TextViewBindingAdapter.setText(phoneView, phone);
        TextViewBindingAdapter.setText(contactView, contact);
        TextViewBindingAdapter.setText(dateView, date);
        TextViewBindingAdapter.setText(resultView, result);
    }

    /** The non-empty parts joined by a space; null when there are none. */
    static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                // A space is added only when text is already written, so skipped parts leave no
                // leading or doubled spaces. For example, (null, N, "", S) gives "N S".
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(part);
            }
        }
        // An input with no non-empty parts yields null rather than an empty string.
        return text.length() == 0 ? null : text.toString();
    }
}
