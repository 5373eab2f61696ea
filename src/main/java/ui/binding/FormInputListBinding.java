package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.ModelInputField;
import lt.evtaro.presentationlib.fragments.formgrouped.FormInputListSelectionView;

/**
 * Holds the list selection view; the selection model field is set by the subclass.
 */
public abstract class FormInputListBinding extends ViewDataBinding {
    public final FormInputListSelectionView selectionView;

    public ModelInputField mSelectionModel;

    public FormInputListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FormInputListSelectionView selectionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectionView = selectionView;
    }

    public static final int LAYOUT_ID = 0;
}
