/*
 * Base holder for dialog_location_info: it keeps the text view found by its subclass and offers
 * static ways to obtain a binding. Each inflate overload ends in inflateInternal with this layout
 * id, and each bind overload ends in ViewDataBinding.bind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and those without a root inflate with a null parent and
 * attachToRoot false, so the view is returned detached.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ApproxAddressBindingBase extends ViewDataBinding {
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    /**
     * Final, so it is assigned once in the constructor from mapped slot 1 and never replaced.
     */
    public final AppCompatTextView textView;

    /**
     * localFieldCount is the number of observable slots ViewDataBinding tracks;
     * ApproxAddressBinding passes 0 because it observes nothing.
     */
    public ApproxAddressBindingBase(Object component, View view, int localFieldCount, AppCompatTextView textView) {
        super(component, view, localFieldCount);
        this.textView = textView;
    }

    // Generated-style factories for layout dialog_location_info.
    public static ApproxAddressBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ApproxAddressBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ApproxAddressBindingBase>inflateInternal(inflater, R.layout.dialog_location_info, root, attachToRoot, component);
    }

    public static ApproxAddressBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ApproxAddressBindingBase inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ApproxAddressBindingBase>inflateInternal(inflater, R.layout.dialog_location_info, null, false, component);
    }

    public static ApproxAddressBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ApproxAddressBindingBase bind(View view, Object component) {
        // The cast succeeds only if the binding built for this layout id is an
        // ApproxAddressBindingBase.
        return (ApproxAddressBindingBase) ViewDataBinding.bind(component, view, R.layout.dialog_location_info);
    }

    /** txtApproxAddress: the generated name of textView, for callers written against the layout ids. */
    public AppCompatTextView getTxtApproxAddress() {
        return textView;
    }
}
