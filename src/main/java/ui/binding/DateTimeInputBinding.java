/*
 * Keeps a text input in step with a string input field model. The layout gets the model's input id
 * and required flag, and the edit text gets the value formatted as a full date plus the validity
 * flag. setVariable, onFieldChange and invalidateAll record changes as bits in dirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits and updates only the views
 * whose masks match. The valid, model and value observables are registered in local slots 0, 1 and
 * 2, so their notifications come back to onFieldChange under that slot number.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.InputField;
import app.model.StringInputField;
import adapters.BindingAdapters;
import app.util.DateFormatType;
import app.util.DateUtils;
import lt.evtaro.dagosmanager.R;

/**
 * Binds a text input to a string field's validity, id, required state and formatted value.
 */
public class DateTimeInputBinding extends TextInputBindingBase {
    /**
     * Bit set of pending updates, read and written under this object's lock in every method shown.
     */
    public long dirtyFlags;

    public DateTimeInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for two bound views: the layout at bindings[0] and the edit text at
        // bindings[1], as the casts below expect.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private DateTimeInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observes three fields: 0 is validity, 1 is the model, 2 is the value.
        super(bindingComponent, root, 3, (TextInputLayout) bindings[0], (TextInputEditText) bindings[1]);
        // -1 sets every bit, but invalidateAll below replaces it with the full-rebind bit 8 alone,
        // which still matches every mask.
        this.dirtyFlags = -1L;
        this.inputLayout.setTag(null);
        this.editText.setTag(null);
        // Tagging the root with this binding lets a later lookup on the root find this instance.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        // The flags are taken and cleared under the lock, so updates flagged meanwhile are kept
        // for the next pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The model is read once, so every view in this pass comes from the same model.
        InputField field = this.model;
        // These defaults apply when the model is null: input id 0, not required, null validity,
        // and a null value handed to the formatter.
        int inputId = 0;
        boolean required = false;
        Boolean valid = null;
        String text = null;

        // dirty bits: 1 = valid, 2 = model, 4 = value, 8 = full rebind
        if ((dirty & 15L) != 0L) {
            //looking for validity state
            if ((dirty & 11L) != 0L) {
                androidx.databinding.ObservableField validField;
                if (field != null) {
                    validField = field.valid;
                } else {
                    validField = null;
                }
                // Registering null stops observing the previous validity field.
                this.updateRegistration(0, validField);

                if (validField != null) {
                    // The cast expects the valid observable to hold a Boolean; a null value
                    // reaches setValid as null.
                    valid = (Boolean) validField.get();
                } else {
                    valid = null;
                }
            }

            // Mask 10 covers model and full rebind only, because the id and required state are
            // plain fields, not observables.
            if ((dirty & 10L) != 0L && field != null) {
                inputId = field.inputId;
                required = field.required;
            }

            if ((dirty & 14L) != 0L) {
                androidx.databinding.ObservableField valueField;
                if (field != null) {
                    valueField = field.value;
                } else {
                    valueField = null;
                }
                // Slot 2 follows the current model's value field, so editing the value sets bit 4
                // through onFieldChange.
                this.updateRegistration(2, valueField);
                String value = valueField != null ? (String) valueField.get() : null;
                // A null model or value still passes null to the formatter.
                text = DateUtils.INSTANCE.formatDateString(value, DateFormatType.FULL);
            }
        }

        // Example: a changed value alone gives dirty = 4, so only setText runs, because 4 & 10 and
        // 4 & 11 are both 0.
        if ((dirty & 10L) != 0L) {
            BindingAdapters.setInputId(this.inputLayout, inputId);
            // The required flag is applied together with the input id, under the same mask.
            adapters.BindingAdapters.setRequired(this.inputLayout, required);
        }
        if ((dirty & 14L) != 0L) {
            TextViewBindingAdapter.setText(this.editText, text);
        }
        if ((dirty & 11L) != 0L) {
            adapters.BindingAdapters.setValid(this.editText, valid);
        }
    }


    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including bits added after the last executeBindings took its
        // copy.
        synchronized(this) {
            if (dirtyFlags != 0L){
                return true;}
            else{
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-rebind bit 8 is included in every mask, so the first pass updates every
            // view.
            dirtyFlags = 8L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        boolean dirtyFlog = false;
        // Each slot sets one bit (slot 0 sets 1, slot 1 sets 2, slot 2 sets 4). Only fieldId 0
        // counts; any other field id returns false, so no rebind is asked for.
        switch(index) {
            case 2:
                androidx.databinding.ObservableField value = (androidx.databinding.ObservableField) object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 4L;
                    }
                    dirtyFlog = true;
                }
                break;
            case 1:
                StringInputField field = (StringInputField) object;
                if(fieldId == 0) {
                    synchronized(DateTimeInputBinding.this) {
                        DateTimeInputBinding.this.dirtyFlags |= 2L;
                    }
                    dirtyFlog = true;
                }
                break;
            case 0:
                androidx.databinding.ObservableField valid = (androidx.databinding.ObservableField) object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 1L;
                    }
                    dirtyFlog = true;
                }
        }
        return dirtyFlog;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable 7 is handled; the model is observed as field 1 before it is stored.
        if(7 == variableId) {
            StringInputField field = (StringInputField) variable;
            this.updateRegistration(1, field);
            this.model = field;
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            // Bit 2 matches masks 11, 10 and 14, so a new model refreshes the validity, id,
            // required state and text on the next pass.
            this.notifyPropertyChanged(7);
            this.requestRebind();
        } else {
            // Returning false tells the caller this binding does not hold the variable.
            handled = false;
        }
        return handled;
    }
}
