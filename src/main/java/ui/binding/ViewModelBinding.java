/*
 * Abstract binding for the item_form_input_checkbox layout that holds the BooleanInputField it
 * displays in mViewModel. Its static methods inflate that layout or bind an existing view. They
 * fall back to DataBindingUtil's default component and cast the result to this type.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.BooleanInputField;

public abstract class ViewModelBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    /**
     * The field is public and not final, so it can be replaced after construction.
     */
    public BooleanInputField mViewModel;

    public ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    // Generated-style factories for layout item_form_input_checkbox.
    public static ViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // attachToRoot decides whether the new view joins root or whether root only supplies
        // layout params.
        return ViewDataBinding.<ViewModelBinding>inflateInternal(inflater, R.layout.item_form_input_checkbox, root, attachToRoot, component);
    }

    public static ViewModelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewModelBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and without attaching, so the caller adds the returned view to
        // a container.
        return ViewDataBinding.<ViewModelBinding>inflateInternal(inflater, R.layout.item_form_input_checkbox, null, false, component);
    }

    public static ViewModelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewModelBinding bind(View view, Object component) {
        // The cast assumes the binding created for this layout extends ViewModelBinding, and it
        // throws ClassCastException otherwise.
        return (ViewModelBinding) ViewDataBinding.bind(component, view, R.layout.item_form_input_checkbox);
    }
}
