/*
 * Base holder for item_form_input_gps: it keeps the TextInputLayout and edit text passed in by its
 * subclass and a public model field that SecondTextInputBinding reads in executeBindings. The
 * static inflate overloads end in inflateInternal with this layout id and the bind overloads in
 * ViewDataBinding.bind. Those without a component pass DataBindingUtil.getDefaultComponent(), and
 * those without a root inflate with a null parent and attachToRoot false.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.model.LocationInputField;

public abstract class SecondTextInputBindingBase extends ViewDataBinding {
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    /**
     * Public and not final: assigning it through setVariable registers it and schedules a pass,
     * while writing the field directly triggers no rebind.
     */
    public LocationInputField model;
    public final TextInputEditText editText;
    public final TextInputLayout inputLayout;

    /**
     * The layout comes before the edit text, matching SecondTextInputBinding's mapped slots 0 and
     * 1.
     */
    public SecondTextInputBindingBase(Object component, View view, int localFieldCount, TextInputLayout inputLayout, TextInputEditText editText) {
        super(component, view, localFieldCount);
        this.inputLayout = inputLayout;
        this.editText = editText;
    }

    // Generated-style factories for layout item_form_input_gps.
    public static SecondTextInputBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SecondTextInputBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated layout is added to root; with false root only
        // supplies layout parameters.
        return ViewDataBinding.<SecondTextInputBindingBase>inflateInternal(inflater, R.layout.item_form_input_gps, root, attachToRoot, component);
    }

    public static SecondTextInputBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SecondTextInputBindingBase inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<SecondTextInputBindingBase>inflateInternal(inflater, R.layout.item_form_input_gps, null, false, component);
    }

    public static SecondTextInputBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SecondTextInputBindingBase bind(View view, Object component) {
        // The cast fails if the binding built for this layout id is not a
        // SecondTextInputBindingBase.
        return (SecondTextInputBindingBase) ViewDataBinding.bind(component, view, R.layout.item_form_input_gps);
    }
}
