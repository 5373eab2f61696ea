/*
 * Abstract binding for item_ol_sale_order_info that holds a card, two labelled values and a text
 * view. A subclass resolves these views and passes them to the constructor. The static inflate
 * overloads resolve this layout through inflateInternal. The ones without a component argument use
 * DataBindingUtil's default component, and bind casts the runtime's binding for an existing view.
 */
package app.customer;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import lt.evtaro.presentationlib.views.PickerLabelValueView;
import lt.evtaro.presentationlib.views.PickerTextView;

/**
 * Base of an info panel with a card, a creation date, a number and a group name
 * (item_ol_sale_order_info). The shown item is kept in {@link #item}.
 */
public abstract class ReminderBindingBase extends ViewDataBinding {
    public final MaterialCardView customerCard;
    public final PickerLabelValueView lblDateCreated;
    public final PickerLabelValueView lblNumber;
    public final PickerTextView txtGroupName;

    /**
     * Declared as Object, so a subclass can hold any item type. getItem returns it without a cast.
     */
    protected Object item;

    /**
     * Views are stored exactly as passed. localFieldCount goes to ViewDataBinding unchanged.
     */
    protected ReminderBindingBase(Object bindingComponent, View root, int localFieldCount,
            MaterialCardView customerCard, PickerLabelValueView lblDateCreated,
            PickerLabelValueView lblNumber, PickerTextView txtGroupName) {
        super(bindingComponent, root, localFieldCount);
        this.customerCard = customerCard;
        this.lblDateCreated = lblDateCreated;
        this.lblNumber = lblNumber;
        this.txtGroupName = txtGroupName;
    }

    public Object getItem() {
        return item;
    }

    // Generated-style factories for layout item_ol_sale_order_info.
    public static ReminderBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ReminderBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the view is added to root. Otherwise root only provides layout
        // params.
        return ViewDataBinding.<ReminderBindingBase>inflateInternal(inflater, R.layout.item_ol_sale_order_info, root, attachToRoot, component);
    }

    public static ReminderBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ReminderBindingBase inflate(LayoutInflater inflater, Object component) {
        // A null parent gives a detached view with no parent layout params.
        return ViewDataBinding.<ReminderBindingBase>inflateInternal(inflater, R.layout.item_ol_sale_order_info, null, false, component);
    }

    public static ReminderBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ReminderBindingBase bind(View view, Object component) {
        // The cast throws ClassCastException if the runtime's binding for this layout is another
        // type.
        return (ReminderBindingBase) ViewDataBinding.bind(component, view, R.layout.item_ol_sale_order_info);
    }
}
