package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts holding one PickerTextInput.
 */
public abstract class SingleInputBinding extends ViewDataBinding {

    public final lt.evtaro.presentationlib.views.PickerTextInput input;

    public SingleInputBinding(Object _bindingComponent, View _root, int _localFieldCount
    , lt.evtaro.presentationlib.views.PickerTextInput input
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
    }
    public static final int DEFAULT_INDEX = 0;

}
