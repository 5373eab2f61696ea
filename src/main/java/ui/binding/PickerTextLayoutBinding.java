package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import lt.evtaro.presentationlib.views.PickerTextView;

/**
 * Holds the two views a picker text layout exposes; subclasses bind them and keep their own dirty
 * state.
 */
public abstract class PickerTextLayoutBinding extends ViewDataBinding {
    public final LinearLayout layout;

    public final PickerTextView pickerText;

    public PickerTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout layout, PickerTextView pickerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.pickerText = pickerText;
    }

    public static final int LAYOUT_ID = 0;
}
