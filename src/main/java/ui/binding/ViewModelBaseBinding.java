package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import items.TitledItem;

/**
 * Base for layouts bound to a TitledItem. The subclass sets the view model through setVariable.
 */
public abstract class ViewModelBaseBinding extends ViewDataBinding {
    public TitledItem viewModel;

    public ViewModelBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
