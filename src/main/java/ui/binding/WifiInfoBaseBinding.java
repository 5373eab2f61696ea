/*
 * Abstract binding base whose constructor accepts four views and forwards the binding component,
 * root and observed-field count to ViewDataBinding.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import lt.evtaro.presentationlib.views.PickerTextView;

public abstract class WifiInfoBaseBinding extends ViewDataBinding {
    public WifiInfoBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final View btnStartStop,
                               final View fcvWifiInfo, final PickerTextView txtInfo, final PickerTextView txtStatus) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
