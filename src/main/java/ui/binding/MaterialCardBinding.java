/*
 * Abstract binding for view_iconed_text that exposes a MaterialCardView, an AppCompatImageView
 * icon and a PickerTextView for the value. Static factories inflate the layout or bind an existing
 * view via ViewDataBinding, and the component-less ones delegate with DataBindingUtil's default
 * component. IconValueBinding supplies the concrete views.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import lt.evtaro.presentationlib.views.PickerTextView;

public abstract class MaterialCardBinding extends ViewDataBinding {
    /**
     * The root of the layout; IconValueBinding passes slot 0 here and clears its tag through this
     * field.
     */
    public final MaterialCardView card;

    public final AppCompatImageView icon;

    public final PickerTextView valueText;

    public MaterialCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialCardView card, AppCompatImageView icon, PickerTextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.icon = icon;
        this.valueText = valueText;
    }

    public static final int LAYOUT_ID = 0;

    // Generated-style factories for layout view_iconed_text.
    public static MaterialCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MaterialCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<MaterialCardBinding>inflateInternal(inflater, R.layout.view_iconed_text, root, attachToRoot, component);
    }

    public static MaterialCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MaterialCardBinding inflate(LayoutInflater inflater, Object component) {
        // With a null root and no attach, the returned binding's view has no parent yet.
        return ViewDataBinding.<MaterialCardBinding>inflateInternal(inflater, R.layout.view_iconed_text, null, false, component);
    }

    public static MaterialCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MaterialCardBinding bind(View view, Object component) {
        // The cast expects a view from view_iconed_text; both inflate paths and the
        // default-component bind end up resolving the same layout id.
        return (MaterialCardBinding) ViewDataBinding.bind(component, view, R.layout.view_iconed_text);
    }

    /** txtValue: the generated name, for callers written against the layout ids. */
    public PickerTextView getTxtValue() {
        // Returns the same final view as valueText, so both names always refer to one object.
        return valueText;
    }
}
