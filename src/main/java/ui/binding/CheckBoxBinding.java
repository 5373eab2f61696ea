/*
 * Keeps a MaterialCheckBox and a boolean input field model in step in both directions. setVariable
 * stores the model and watches it in observable slot 0; executeBindings reads model.value, watches
 * that field in slot 1, and pushes the checked state, the input id, a background alpha and the
 * change listener to the box, each gated by dirtyFlags bits. onFieldChange turns change events
 * from the two slots into dirty bits, and checkedListener writes user toggles back into
 * model.value. Every read and write of dirtyFlags happens under the object's lock, so bits set
 * between a read and its reset are not lost.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import app.model.BooleanInputField;
import app.model.InputField;
import adapters.BindingAdapters;
import lt.evtaro.dagosmanager.R;

public class CheckBoxBinding extends ViewModelBinding {
    
    /**
     * Taken from mapped slot 0, which is the layout root itself, so the box is also the binding's
     * root view.
     */
    public final MaterialCheckBox checkBox;
    /**
     * Starts with all bits set, but invalidateAll in the constructor replaces it with 4 before any
     * pass.
     */
    public long dirtyFlags = -1L;
    
    public CheckBoxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private CheckBoxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: 0 for the view model, 1 for its value field.
        super(bindingComponent, root, 2);
        this.checkBox = (MaterialCheckBox) bindings[0];
        this.checkBox.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    // Writes the check state back into the view model's value.
    public androidx.databinding.InverseBindingListener checkedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the box's state at the moment of the toggle; with no model or no value field
            // the new state is not stored anywhere.
            boolean checked = CheckBoxBinding.this.checkBox.isChecked();
            InputField model = CheckBoxBinding.this.mViewModel;
            if (model != null) {
                androidx.databinding.ObservableField value = model.value;
                if (value != null) {
                    value.set(checked);
                }
            }
        }
    };
    
    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        InputField model = this.mViewModel;
        // dirty bits: 1 = view model, 2 = checked value, 4 = full rebind
        long valueDirty = 7L & dirty;
        int inputId = 0;
        boolean checked;
        if (valueDirty != 0L) {
            androidx.databinding.ObservableField value;
            if (model != null) {
                value = model.value;
            } else {
                value = null;
            }
            // Re-registering slot 1 on each value pass moves the listener to the current model's
            // field, or drops it when the model or its value is null, so changes on a swapped-in
            // model's field are heard.
            this.updateRegistration(1, value);
            // safeUnbox turns a null value or a missing field into false, e.g. a model whose value
            // holds null leaves the box unchecked.
            checked = ViewDataBinding.safeUnbox(value != null ? (Boolean) value.get() : null);
            // Mask 5 is model bit 1 plus full bit 4; on a value-only change (bit 2) inputId stays
            // 0, and the same mask keeps setCheckBoxInputId from running with it.
            if ((dirty & 5L) != 0L && model != null) {
                inputId = model.inputId;
            }
        } else {
            checked = false;
        }

        if (valueDirty != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
        }
        if ((dirty & 5L) != 0L) {
            BindingAdapters.setCheckBoxInputId(this.checkBox, inputId);
        }
        // Only on a full rebind: the background alpha and the listener are set once per
        // invalidateAll, and later passes skip them.
        if ((dirty & 4L) != 0L) {
            View view = this.checkBox;
            Drawable background = view.getBackground();
            background.setAlpha(87);
            CompoundButton button = this.checkBox;
            androidx.databinding.InverseBindingListener listener = this.checkedListener;
            // checkedListener is assigned at construction, so this branch runs only if the public
            // field was set to null.
            if (listener == null) {
                button.setOnCheckedChangeListener(null);
            } else {
                // Passing null as the first listener means each toggle only runs checkedListener's
                // onChange.
                CompoundButtonBindingAdapter.setListeners(button, null, listener);
            }
        }
    }
    
    /**
     * True while any dirty bit is waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        boolean pending;
        synchronized(this){
            if (dirtyFlags != 0L){pending = true;}
            else{pending = false;}
        }
        return pending;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing drops bits 1 and 2, which costs nothing because every
            // mask in executeBindings includes bit 4.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Slot numbers match the updateRegistration calls: slot 0 (the model) sets bit 1 and slot 1
     * (its value) sets bit 2. Only fieldId 0, a change of the whole object, counts; any other
     * field id returns false and requests no pass.
     */
    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        boolean dirtyFlog = false;
        switch (index) {
            case 0:
                BooleanInputField booleanInputField = (BooleanInputField) object;
                if (fieldId == 0) {
                    synchronized (CheckBoxBinding.this) {
                        CheckBoxBinding.this.dirtyFlags |= 1L;
                    }
                    dirtyFlog = true;
                }
                break;
            case 1:
                androidx.databinding.ObservableField value = (androidx.databinding.ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    dirtyFlog = true;
                }
                break;
        }
        return dirtyFlog;
    }
    
    /**
     * Only variable id 7 is taken, and the cast throws ClassCastException for a model that is not
     * a BooleanInputField; other ids return false. Registering the model in slot 0 before storing
     * it lets its own change events set bit 1 later.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = false;
        if (7 == variableId) {
            BooleanInputField model = (BooleanInputField) variable;
            this.updateRegistration(0, model);
            this.mViewModel = model;
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            // notifyPropertyChanged tells observers of this binding about the new variable, and
            // requestRebind schedules executeBindings instead of running it now.
            this.notifyPropertyChanged(7);
            this.requestRebind();
            handled = true;
        }
        return handled;
    }
}
