/*
 * Abstract binding for fragment_sale_order_item_registration that holds a guideline and two
 * fragment containers. A subclass resolves these and passes them to the constructor. The static
 * inflate and bind overloads mirror each other. The ones without a component use DataBindingUtil's
 * default component, and every path resolves this layout id through inflateInternal or
 * ViewDataBinding.bind.
 */
package app.customer;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Base of the two-pane sale order item screen (fragment_sale_order_item_registration): the info
 * pane above the guideline and the list pane below it.
 */
public abstract class MotionFragmentsBinding extends ViewDataBinding {
    public final Guideline guideline;
    /**
     * The binding only keeps the container views. The fragments shown inside them are added by
     * other code.
     */
    public final FragmentContainerView infoFragmentContainer;
    public final FragmentContainerView listFragmentContainer;

    /**
     * Fields are assigned as passed, with no null checks. localFieldCount is forwarded to
     * ViewDataBinding.
     */
    protected MotionFragmentsBinding(Object bindingComponent, View root, int localFieldCount,
            Guideline guideline, FragmentContainerView infoFragmentContainer,
            FragmentContainerView listFragmentContainer) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.infoFragmentContainer = infoFragmentContainer;
        this.listFragmentContainer = listFragmentContainer;
    }

    // Generated-style factories for layout fragment_sale_order_item_registration.
    public static MotionFragmentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MotionFragmentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated screen is added to root. Otherwise root only
        // supplies layout params.
        return ViewDataBinding.<MotionFragmentsBinding>inflateInternal(inflater, R.layout.fragment_sale_order_item_registration, root, attachToRoot, component);
    }

    public static MotionFragmentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MotionFragmentsBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent leaves the view detached and without parent layout params.
        return ViewDataBinding.<MotionFragmentsBinding>inflateInternal(inflater, R.layout.fragment_sale_order_item_registration, null, false, component);
    }

    public static MotionFragmentsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MotionFragmentsBinding bind(View view, Object component) {
        // The cast fails with ClassCastException if the runtime's binding for this layout is not a
        // MotionFragmentsBinding.
        return (MotionFragmentsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_sale_order_item_registration);
    }
}
