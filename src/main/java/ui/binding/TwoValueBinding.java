package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.presentationlib.views.PickerTextView;

/**
 * Holds two picker texts and an outline; the guideline is accepted but not kept.
 */
public abstract class TwoValueBinding extends ViewDataBinding {
    public final PickerTextView titleView;

    public final PickerTextView valueView;

    public final View vwOutline;

    public TwoValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Guideline guideline, PickerTextView titleView, PickerTextView valueView, View vwOutline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.valueView = valueView;
        this.vwOutline = vwOutline;
    }

    public static final int LAYOUT_ID = 0;
}
