/*
 * Keeps a text input layout and its edit field in step with an InputItemBase model and a click
 * listener. The model's hint resource goes to the layout, the value of its hintText LiveData
 * becomes the edit field's text, and its enabled LiveData together with its input type set the
 * field's enabled state. setVariable and the LiveData callbacks set bits in mDirtyFlags: 0x1
 * enabled, 0x2 hint text, 0x4 click listener, 0x8 model, 0x10 full rebind. executeBindings takes
 * those bits and updates only the affected views.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.input.InputItemBase;
import adapters.BindingAdapters;
import lt.evtaro.dagosmanager.R;

/**
 * Custom binding class.
 */
public class TextFieldBinding extends InputLayoutBinding {

    public long mDirtyFlags = -1L;

    public TextFieldBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills two slots with no id table: slot 0 is cast to the text input layout
        // and slot 1 to the edit field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private TextFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are tracked: slot 0 for model.enabled and slot 1 for model.hintText.
        super(bindingComponent, root, 2, (TextInputLayout) bindings[0], (TextInputEditText) bindings[1]);
        inputLayout.setTag(null);
        inputEdit.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested on the stored bits includes 0x10, so a full rebind updates every
            // view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the click listener and id 7 the model; each stores its value, sets its bit and
        // requests a rebind, and any other id returns false.
        if (2 == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else if (7 == variableId) {
            this.mModel = (InputItemBase) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; a change with field id 0
        // sets the matching bit and returns true so a rebind follows.
        switch (localFieldId) {
            case 0:
                return onChangeModelEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeModelHintText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelEnabled(MutableLiveData<Boolean> ModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelHintText(MutableLiveData<String> ModelHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        LiveData<Boolean> modelEnabled = null;
        Boolean modelEnabledGetValue = null;
        int modelInputType = 0;
        LiveData<String> modelHintText = null;
        String modelHintTextGetValue = null;
        InputItemBase model = this.mModel;
        int modelHintRes = 0;
        if ((dirtyFlags & 0x1bL) != 0) {
            // Mask 0x19 covers the enabled, model and full-rebind bits; registering slot 0 again
            // moves the observer to the current model's enabled LiveData.
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    // read model.enabled
                    modelEnabled = model.enabled;
                    // read model.inputType
                    modelInputType = model.inputType;
                }
                updateLiveDataRegistration(0, modelEnabled);
                if (modelEnabled != null) {
                    // read model.enabled.getValue()
                    modelEnabledGetValue = modelEnabled.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (model != null) {
                    // read model.hintText
                    modelHintText = model.hintText;
                }
                updateLiveDataRegistration(1, modelHintText);
                if (modelHintText != null) {
                    // read model.hintText.getValue()
                    modelHintTextGetValue = modelHintText.getValue();
                }
            }
            // The hint resource is a plain method result that is not observed, so it is read only
            // for a new model or a full rebind (0x18).
            if ((dirtyFlags & 0x18L) != 0) {
                if (model != null) {
                    // read model.hintRes()
                    modelHintRes = model.hintRes();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setHintRes(this.inputLayout, modelHintRes);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The text is replaced only on the hint text, model or full-rebind bit, so other
            // changes leave the edit field's text as it is.
            TextViewBindingAdapter.setText(this.inputEdit, modelHintTextGetValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            inputEdit.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // With no model, the adapter receives a null enabled value and input type 0.
            BindingAdapters.setEditEnabled(this.inputEdit, modelEnabledGetValue, modelInputType);
        }
    }
}
