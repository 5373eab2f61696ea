/*
 * Abstract binding for the call log list header, which holds its single start/stop button. The
 * concrete class supplies btnStartStop through this constructor.
 */
package lt.evtaro.customerlib.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The header of the call log list (view_call_log_list_header): the button that starts or stops
 * call tracking. Bound through app.customer.ButtonBindingImpl.
 */
public abstract class ViewCallLogListHeaderBinding extends ViewDataBinding {
    public final MaterialButton btnStartStop;

    /**
     * Passes the binding arguments to ViewDataBinding unchanged, and then keeps the button.
     */
    protected ViewCallLogListHeaderBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton btnStartStop) {
        super(bindingComponent, root, localFieldCount);
        this.btnStartStop = btnStartStop;
    }
}
