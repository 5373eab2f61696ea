/*
 * Abstract binding for the call log form. It exposes the form's views as final fields set once in
 * the constructor, keeps the bound call log in mCallLog, and leaves setting that log to the
 * concrete subclass.
 */
package lt.evtaro.customerlib.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.datalib.models.dgs.customer.call.CallLogForList;
import lt.evtaro.presentationlib.views.SelectionView;

/**
 * The call log form (fragment_cl_call_log_form): the call's number and date, the contact picker
 * ({@link #selectionView}) and the save button ({@link #callButton}). Bound through
 * app.customer.CallLogFormBinding.
 */
public abstract class FragmentClCallLogFormBinding extends ViewDataBinding {
    public final AppCompatTextView phoneView;
    public final AppCompatTextView dateView;
    public final SelectionView selectionView;
    public final MaterialButton callButton;

    /**
     * This is null until a value is set, and getCallLog returns it exactly as stored.
     */
    protected CallLogForList mCallLog;

    /**
     * Every view argument goes straight into its final field, so the fields never change after
     * construction.
     */
    protected FragmentClCallLogFormBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView phoneView, AppCompatTextView dateView, SelectionView selectionView, MaterialButton callButton) {
        super(bindingComponent, root, localFieldCount);
        this.phoneView = phoneView;
        this.dateView = dateView;
        this.selectionView = selectionView;
        this.callButton = callButton;
    }

    public CallLogForList getCallLog() {
        return mCallLog;
    }

    public abstract void setCallLog(CallLogForList callLog);

    /**
     * Inflates with no parent and without attaching, using the default binding component, so the
     * caller places the returned root itself.
     */
    public static FragmentClCallLogFormBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<FragmentClCallLogFormBinding>inflateInternal(inflater, R.layout.fragment_cl_call_log_form, null, false, DataBindingUtil.getDefaultComponent());
    }
}
