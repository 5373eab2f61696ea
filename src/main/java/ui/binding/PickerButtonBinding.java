package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import lt.evtaro.presentationlib.views.PickerButton;

/**
 * Holds the button and its layout; subclasses supply the binding logic.
 */
public abstract class PickerButtonBinding extends ViewDataBinding {
    public final PickerButton button;

    public final LinearLayout layout;

    public PickerButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            PickerButton button, LinearLayout layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.layout = layout;
    }

    public static final int LAYOUT_ID = 0;
}
