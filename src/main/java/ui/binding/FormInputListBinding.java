/*
 * Abstract binding for item_form_input_list that exposes its single FormInputListSelectionView and
 * keeps the current ModelInputField. The static factories either inflate the layout or attach to
 * an existing view through ViewDataBinding. Each overload without a component argument passes
 * DataBindingUtil's default component to the matching overload that takes one.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.ModelInputField;
import lt.evtaro.presentationlib.fragments.formgrouped.FormInputListSelectionView;

public abstract class FormInputListBinding extends ViewDataBinding {
    public final FormInputListSelectionView selectionView;

    /**
     * Set by the concrete binding's setVariable and null until a model is supplied; the binding
     * code checks for null before using it.
     */
    public ModelInputField mSelectionModel;

    public FormInputListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FormInputListSelectionView selectionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectionView = selectionView;
    }

    public static final int LAYOUT_ID = 0;

    // Generated-style factories for layout item_form_input_list.
    public static FormInputListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FormInputListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FormInputListBinding>inflateInternal(inflater, R.layout.item_form_input_list, root, attachToRoot, component);
    }

    public static FormInputListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FormInputListBinding inflate(LayoutInflater inflater, Object component) {
        // With a null root and attachToRoot false, the inflated view has no parent, so the caller
        // must add it to a hierarchy.
        return ViewDataBinding.<FormInputListBinding>inflateInternal(inflater, R.layout.item_form_input_list, null, false, component);
    }

    public static FormInputListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FormInputListBinding bind(View view, Object component) {
        return (FormInputListBinding) ViewDataBinding.bind(component, view, R.layout.item_form_input_list);
    }
}
