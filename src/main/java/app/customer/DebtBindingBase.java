/*
 * Abstract binding for item_ol_order_item. It holds eight views, which a concrete subclass
 * resolves and passes to the constructor, and offers static factories. Every inflate overload ends
 * in inflateInternal with this layout id, and bind casts whatever binding the data binding runtime
 * returns for an existing view. Overloads without a component argument fall back to
 * DataBindingUtil's default component.
 */
package app.customer;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.presentationlib.views.PickerTextView;

/**
 * Base of a row with two guidelines, two plain texts and four texts that hide when empty
 * (item_ol_order_item). The row's item is kept in {@link #debt}.
 */
public abstract class DebtBindingBase extends ViewDataBinding {
    public final Guideline guidelinePrice;
    public final Guideline guidelineQuantity;
    public final AppCompatTextView statusIcon;
    public final PickerTextView amountView;
    public final AppCompatTextView documentView;
    public final PickerTextView dateView;
    public final PickerTextView paymentView;
    public final PickerTextView daysView;

    /**
     * Declared as Object, so a subclass can store any row item here. getDebt returns it without a
     * cast.
     */
    protected Object debt;

    /**
     * localFieldCount goes straight to ViewDataBinding. The views are stored exactly as given,
     * with no null checks.
     */
    protected DebtBindingBase(Object bindingComponent, View root, int localFieldCount,
            Guideline guidelinePrice, Guideline guidelineQuantity, AppCompatTextView statusIcon,
            PickerTextView amountView, AppCompatTextView documentView, PickerTextView dateView,
            PickerTextView paymentView, PickerTextView daysView) {
        super(bindingComponent, root, localFieldCount);
        this.guidelinePrice = guidelinePrice;
        this.guidelineQuantity = guidelineQuantity;
        this.statusIcon = statusIcon;
        this.amountView = amountView;
        this.documentView = documentView;
        this.dateView = dateView;
        this.paymentView = paymentView;
        this.daysView = daysView;
    }

    public Object getDebt() {
        return debt;
    }

    // Generated-style factories for layout item_ol_order_item.
    public static DebtBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is true the inflated view is added to root. When it is false, root only
     * supplies layout params.
     */
    public static DebtBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<DebtBindingBase>inflateInternal(inflater, R.layout.item_ol_order_item, root, attachToRoot, component);
    }

    public static DebtBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DebtBindingBase inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false gives a detached view, so no parent layout params
        // are applied.
        return ViewDataBinding.<DebtBindingBase>inflateInternal(inflater, R.layout.item_ol_order_item, null, false, component);
    }

    public static DebtBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DebtBindingBase bind(View view, Object component) {
        // The cast assumes the runtime's binding for this layout is a DebtBindingBase. Any other
        // type throws ClassCastException.
        return (DebtBindingBase) ViewDataBinding.bind(component, view, R.layout.item_ol_order_item);
    }
}
