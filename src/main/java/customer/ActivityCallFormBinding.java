/*
 * Data-binding class for the call form screen. It keeps the FrameLayout that the form is placed
 * in, and it inflates its layout through the default binding component.
 */
package customer;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.dagosmanager.R;

/**
 * The call form screen (activity_call_form): the container the call log form is put in. Bound
 * through app.customer.CallFormBinding.
 */
public abstract class ActivityCallFormBinding extends ViewDataBinding {
    public final FrameLayout fragmentContainer;

    protected ActivityCallFormBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout fragmentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    /**
     * Inflates with no parent and without attaching (null, false), so the caller has to add the
     * returned root to its own view hierarchy.
     */
    public static ActivityCallFormBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<ActivityCallFormBinding>inflateInternal(inflater, R.layout.activity_call_form, null, false, DataBindingUtil.getDefaultComponent());
    }
}
