/*
 * Keeps a FormInputListSelectionView and a ModelInputField in step in both directions. Variable id
 * 7 stores the model and observes it as local field 0. executeBindings then reads model.value,
 * observes that field as local field 1, and pushes the holder, the value, its display name and a
 * write-back listener into the view. The listener copies the view's picked value into model.value;
 * while that field is observed, this sets bit 0x2 and leads to another pass.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.model.InputField;
import app.model.ModelInputField;
import app.model.SelectionListener;
import lt.evtaro.dagosmanager.R;
import lt.evtaro.datalib.models.dgs.ModelBase;
import lt.evtaro.presentationlib.fragments.formgrouped.FormInputListSelectionView;

public class ListSelectionBindingImpl extends FormInputListBinding  {

    // Dirty bits: 0x1 selection model, 0x2 selection model value, 0x4 full rebind
    public long dirtyFlags = -1L;

    public ListSelectionBindingImpl(DataBindingComponent bindingComponent, View view) {
        // There are two observed fields: the model (0) and its value (1). mapBindings gets one
        // slot and no id table, so slot 0 is the root, which is itself the selection view.
        super(bindingComponent, view, 2,
                (FormInputListSelectionView) ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null)[0]);
        this.selectionView.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // invalidateAll sets only 0x4, yet 0x4 passes both the 0x7 and the 0x5 masks, so the first
        // pass runs every step.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        ModelInputField model = mSelectionModel;

        long _dirtyFlags = 0L;
        synchronized (this) {
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ModelBase modelValue = null;
        ObservableField modelValue_ = null;

        // Any of the three bits re-reads model.value and re-points observed field 1 at it, so a
        // replaced model or value object is tracked from here on.
        if ((_dirtyFlags & 0x7L) != 0L) {
            if (model != null) {
                modelValue_ = model.value;
            } else {
                modelValue_ = null;
            }
            updateRegistration(1, modelValue_);
            if (modelValue_ != null) {
                modelValue = (ModelBase) modelValue_.get();
            }
        }
        // For example, a value-only change leaves the flags at 0x2. Because 0x2 & 0x5 is 0, the
        // holder is not reset, while 0x2 & 0x7 is nonzero, so the value and text below are
        // refreshed.
        if ((_dirtyFlags & 0x5L) != 0L) {

            this.selectionView.setHolder(model);
        }
        if ((_dirtyFlags & 0x7L) != 0L) {
            this.selectionView.setModelBaseValue(modelValue);
            EditText text = this.selectionView.getBinding().editText;
            String s;
            // A null value and a null display name both give empty text; getDisplayName is reached
            // only for a non-null value.
            if (modelValue == null || (s = lt.evtaro.datalib.models.dgs.ModelNames.getDisplayName(modelValue)) == null) {
                s = "";
            }
            text.setText(s);
        }
        // The listener is attached only on a full pass (the first bind or invalidateAll), not on
        // model or value changes.
        if ((_dirtyFlags & 0x4L) != 0L) {
            this.selectionView.setListener(new SelectionListener(listener));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        switch (localFieldId)  {
            case 0 :
                return onChangeSelectionModel((ModelInputField) object, fieldId);
            case 1 :
                return onChangeSelectionModelValue((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectionModel
            (ModelInputField Model, int fieldId) {
        // Only property id 0 marks the model dirty; any other id is ignored and reported as
        // unhandled.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSelectionModelValue
            (ObservableField SelectionModelValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        switch (variableId) {
            case 7 : {
                ModelInputField selectionModel = (ModelInputField) variable;
                updateRegistration(0, selectionModel);
                this.mSelectionModel = selectionModel;
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(7);
                super.requestRebind();
                return true;
            }
            default : {
                return false;
            }
        }
    }

    // Writes the value picked in the selection view back into the model
    public androidx.databinding.InverseBindingListener listener = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            FormInputListSelectionView view = ListSelectionBindingImpl.this.selectionView;
            ModelBase modelValue = view.getModelBaseValue();
            InputField model = ListSelectionBindingImpl.this.mSelectionModel;

            if (model != null) {
                ObservableField modelValue_ = model.value;
                if (modelValue_ != null) {
                    modelValue_.set(modelValue);
                }
            }
        }

    };
}
