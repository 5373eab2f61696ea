package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts with two PickerTextInput fields, firstInput and secondInput.
 */
public abstract class TextInputBinding2 extends ViewDataBinding {

    public final lt.evtaro.presentationlib.views.PickerTextInput firstInput;
    public final lt.evtaro.presentationlib.views.PickerTextInput secondInput;

    public TextInputBinding2(Object _bindingComponent, View _root, int _localFieldCount
    , lt.evtaro.presentationlib.views.PickerTextInput firstInput
    , lt.evtaro.presentationlib.views.PickerTextInput secondInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }
    public static final int DEFAULT_INDEX = 0;

}
