/*
 * Abstract binding for item_form_input_group that exposes a LinearLayout for inputs and a
 * PickerTextView, with getLlInputs as a second name for the layout. Static factories inflate the
 * layout or bind an existing view via ViewDataBinding; overloads without a component pass
 * DataBindingUtil's default one onward. CardPickerBinding provides the concrete views.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import lt.evtaro.presentationlib.views.PickerTextView;

public abstract class PickerTextLayoutBinding extends ViewDataBinding {
    /**
     * The container for inputs; CardPickerBinding fills it from the ll_inputs slot.
     */
    public final LinearLayout layout;

    /**
     * CardPickerBinding fills this from the txt_group_name slot.
     */
    public final PickerTextView pickerText;

    public PickerTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout layout, PickerTextView pickerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.pickerText = pickerText;
    }

    public static final int LAYOUT_ID = 0;

    // Generated-style factories for layout item_form_input_group.
    public static PickerTextLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PickerTextLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<PickerTextLayoutBinding>inflateInternal(inflater, R.layout.item_form_input_group, root, attachToRoot, component);
    }

    public static PickerTextLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PickerTextLayoutBinding inflate(LayoutInflater inflater, Object component) {
        // With a null root and no attach, the caller must add the returned view to its parent.
        return ViewDataBinding.<PickerTextLayoutBinding>inflateInternal(inflater, R.layout.item_form_input_group, null, false, component);
    }

    public static PickerTextLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PickerTextLayoutBinding bind(View view, Object component) {
        // The cast expects a view inflated from item_form_input_group.
        return (PickerTextLayoutBinding) ViewDataBinding.bind(component, view, R.layout.item_form_input_group);
    }

    /** llInputs: the generated name of layout, for callers written against the layout ids. */
    public LinearLayout getLlInputs() {
        // The same final object as layout.
        return layout;
    }
}
