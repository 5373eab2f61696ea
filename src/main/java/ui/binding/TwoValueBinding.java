/*
 * Abstract binding for view_label_value that exposes title and value PickerTextViews and an
 * outline view, with getTxtLabel and getTxtValue as second names for the two text views. Static
 * factories inflate the layout or bind an existing view through ViewDataBinding, and the
 * component-less overloads forward DataBindingUtil's default component. GuidelineOutlineBinding
 * supplies the concrete views and sets their text size.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.presentationlib.views.PickerTextView;

public abstract class TwoValueBinding extends ViewDataBinding {
    /**
     * The label text; GuidelineOutlineBinding fills it from slot 1 and applies a size of 10f on
     * full rebinds.
     */
    public final PickerTextView titleView;

    /**
     * The value text, filled from slot 2 and also sized 10f by GuidelineOutlineBinding.
     */
    public final PickerTextView valueView;

    /**
     * Filled from the vw_outline id in slot 4.
     */
    public final View vwOutline;

    public TwoValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline guideline, PickerTextView titleView, PickerTextView valueView, View vwOutline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.valueView = valueView;
        this.vwOutline = vwOutline;
    }

    public static final int LAYOUT_ID = 0;

    // Generated-style factories for layout view_label_value.
    public static TwoValueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TwoValueBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<TwoValueBinding>inflateInternal(inflater, R.layout.view_label_value, root, attachToRoot, component);
    }

    public static TwoValueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TwoValueBinding inflate(LayoutInflater inflater, Object component) {
        // With a null root and no attach, the caller must add the returned view to a parent.
        return ViewDataBinding.<TwoValueBinding>inflateInternal(inflater, R.layout.view_label_value, null, false, component);
    }

    public static TwoValueBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TwoValueBinding bind(View view, Object component) {
        return (TwoValueBinding) ViewDataBinding.bind(component, view, R.layout.view_label_value);
    }

    /** txtLabel: the generated name, for callers written against the layout ids. */
    public PickerTextView getTxtLabel() {
        // The same final object as titleView.
        return titleView;
    }

    /** txtValue: the generated name, for callers written against the layout ids. */
    public PickerTextView getTxtValue() {
        // The same final object as valueView.
        return valueView;
    }
}
