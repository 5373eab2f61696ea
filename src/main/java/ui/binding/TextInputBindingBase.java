/*
 * Base holder for item_form_input_date_time: it keeps a TextInputLayout, the edit text inside it
 * and a public StringInputField model, and offers static ways to obtain a binding. The inflate
 * overloads end in inflateInternal with this layout id and the bind overloads in
 * ViewDataBinding.bind. Those without a component use DataBindingUtil.getDefaultComponent(), and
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

import app.model.StringInputField;

public abstract class TextInputBindingBase extends ViewDataBinding {
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    /**
     * Public and mutable; nothing in this class reacts when it is replaced, so assigning it here
     * schedules no pass.
     */
    public StringInputField model;
    public final TextInputEditText editText;
    public final TextInputLayout inputLayout;


    /**
     * localFieldCount is forwarded to ViewDataBinding as the number of observable slots a subclass
     * will use.
     */
    public TextInputBindingBase(Object component, View view, int localFieldCount, TextInputLayout inputLayout, TextInputEditText editText) {
        super(component, view, localFieldCount);
        this.inputLayout = inputLayout;
        this.editText = editText;
    }

    // Generated-style factories for layout item_form_input_date_time.
    public static TextInputBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TextInputBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated layout is added to root; with false root only
        // supplies layout parameters.
        return ViewDataBinding.<TextInputBindingBase>inflateInternal(inflater, R.layout.item_form_input_date_time, root, attachToRoot, component);
    }

    public static TextInputBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TextInputBindingBase inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<TextInputBindingBase>inflateInternal(inflater, R.layout.item_form_input_date_time, null, false, component);
    }

    public static TextInputBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TextInputBindingBase bind(View view, Object component) {
        // The cast fails if the binding built for this layout id is not a TextInputBindingBase.
        return (TextInputBindingBase) ViewDataBinding.bind(component, view, R.layout.item_form_input_date_time);
    }
}
