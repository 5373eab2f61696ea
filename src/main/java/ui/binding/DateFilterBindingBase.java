/*
 * Gives the date filter dialog layout a typed binding that holds two picker inputs, each reachable
 * under two field names. The static inflate and bind overloads all end in ViewDataBinding calls
 * for R.layout.dialog_date_filter. The shorter overloads pass DataBindingUtil's default component.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts with two PickerTextInput fields, firstInput and secondInput.
 */
public abstract class DateFilterBindingBase extends ViewDataBinding {

    public final lt.evtaro.presentationlib.views.PickerTextInput firstInput;
    public final lt.evtaro.presentationlib.views.PickerTextInput secondInput;
    /** The two inputs under the names of the date filter dialog (ids et_date_from, et_date_to). */
    public final lt.evtaro.presentationlib.views.PickerTextInput etDateFrom;
    public final lt.evtaro.presentationlib.views.PickerTextInput etDateTo;

    public DateFilterBindingBase(Object _bindingComponent, View _root, int _localFieldCount
    , lt.evtaro.presentationlib.views.PickerTextInput firstInput
    , lt.evtaro.presentationlib.views.PickerTextInput secondInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        // Each alias is given the same view object as its first or second field, so a change made
        // through either name shows through the other.
        this.etDateFrom = firstInput;
        this.etDateTo = secondInput;
    }
    public static final int DEFAULT_INDEX = 0;

    // Generated-style factories for layout dialog_date_filter.
    public static DateFilterBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DateFilterBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The root supplies layout parameters, and when attachToRoot is true it also becomes the
        // parent of the inflated view.
        return ViewDataBinding.<DateFilterBindingBase>inflateInternal(inflater, R.layout.dialog_date_filter, root, attachToRoot, component);
    }

    public static DateFilterBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DateFilterBindingBase inflate(LayoutInflater inflater, Object component) {
        // Passes a null root and false, so the inflated view comes back unattached and gets no
        // layout parameters from a parent.
        return ViewDataBinding.<DateFilterBindingBase>inflateInternal(inflater, R.layout.dialog_date_filter, null, false, component);
    }

    public static DateFilterBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DateFilterBindingBase bind(View view, Object component) {
        // The library result is cast, so the binding found for this view and layout must be a
        // DateFilterBindingBase, or a ClassCastException follows.
        return (DateFilterBindingBase) ViewDataBinding.bind(component, view, R.layout.dialog_date_filter);
    }

    /** etDateFrom: the generated name of firstInput, for callers written against the layout ids. */
    public lt.evtaro.presentationlib.views.PickerTextInput getEtDateFrom() {
        // Returns firstInput directly; both names point to the same view because the constructor
        // sets them together.
        return firstInput;
    }

    /** etDateTo: the generated name of secondInput, for callers written against the layout ids. */
    public lt.evtaro.presentationlib.views.PickerTextInput getEtDateTo() {
        return secondInput;
    }
}
