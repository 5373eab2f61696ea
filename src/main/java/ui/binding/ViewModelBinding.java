package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.BooleanInputField;

/**
 * Base binding carrying a BooleanInputField view model and no views of its own.
 */
public abstract class ViewModelBinding extends ViewDataBinding {

    public static final int DEFAULT_INDEX = 0;

    public BooleanInputField mViewModel;

    public ViewModelBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
