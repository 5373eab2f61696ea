/*
 * Shows a location field's coordinates in a text input and reflects its input id, required flag
 * and validity on the surrounding layout. setVariable stores the model under variable id 7 and
 * watches it in observable slot 1; executeBindings watches the model's valid field in slot 0 and
 * its value field in slot 2, so a change in any of the three reaches onFieldChange and sets its
 * dirty bit. Each pass takes and clears dirtyFlags under the lock, computes only the values whose
 * mask is hit, and then applies them to the views with the same masks.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.InputField;
import app.model.LocationInputField;
import adapters.BindingAdapters;
import lt.evtaro.dagosmanager.R;

public class SecondTextInputBinding extends SecondTextInputBindingBase {
    public long dirtyFlags;

    public SecondTextInputBinding(androidx.databinding.DataBindingComponent component, View view) {
        // 2 is the number of views (layout root and edit text); the 3 passed to super below is the
        // number of observable slots.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    private SecondTextInputBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // Slot 0, the root, is the TextInputLayout; slot 1 is the edit text inside it.
        super(component, view, 3, (TextInputLayout) bindings[0], (TextInputEditText) bindings[1]);
        this.dirtyFlags = -1L;
        this.inputLayout.setTag(null);
        this.editText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        InputField field = this.model;
        int inputId = 0;
        boolean required = false;
        Boolean valid = null;
        String text = null;

        // dirty bits: 1 = valid, 2 = model, 4 = value, 8 = full rebind
        if ((dirty & 15L) != 0L) {
            //looking for validity state
            if ((dirty & 11L) != 0L) {
                // Mask 11 is valid 1 + model 2 + full 8: the valid field is reread when it
                // changes, when the model is swapped, or on a full pass.
                androidx.databinding.ObservableField validField;
                if (field != null) {
                    validField = field.valid;
                } else {
                    validField = null;
                }
                // Registering slot 0 on each such pass keeps the listener on the current model's
                // valid field, and removes it when the model is null.
                this.updateRegistration(0, validField);

                if (validField != null) {
                    // valid may stay null, and setValid then receives null as is.
                    valid = (Boolean) validField.get();
                } else {
                    valid = null;
                }
            }

            // Mask 10 is model 2 + full 8; inputId and required are plain fields, not observed, so
            // only a new model or a full pass rereads them. With a null model they fall back to 0
            // and false.
            if ((dirty & 10L) != 0L && field != null) {
                inputId = field.inputId;
                required = field.required;
            }

            if ((dirty & 14L) != 0L) {
                // Mask 14 is model 2 + value 4 + full 8.
                androidx.databinding.ObservableField valueField;
                if (field != null) {
                    valueField = field.value;
                } else {
                    valueField = null;
                }

                // Slot 2 follows the current model's value field, so typing a new value into the
                // model sets bit 4 without a new setVariable.
                this.updateRegistration(2, valueField);
                LocationInputField.Coordinates coordinates;
                if (valueField != null) {
                    // The cast expects the value to hold a LocationInputField.Coordinates; any
                    // other type throws ClassCastException.
                    coordinates = (LocationInputField.Coordinates) valueField.get();
                } else {
                    coordinates = null;
                }
                // Null coordinates leave text null; both parts null give an empty string;
                // otherwise the parts are joined with a comma and space, e.g. 54.6 and 25.3 give
                // "54.6, 25.3".
                if (coordinates != null) {
                    if (coordinates.latitude == null && coordinates.longitude == null) {
                        text = "";
                    } else {
                        text = coordinates.latitude + ", " + coordinates.longitude;
                    }
                }
            }
        }

        // These view updates use the same masks as the reads above, so each adapter only receives
        // values computed in this pass.
        if ((dirty & 10L) != 0L) {
            BindingAdapters.setInputId(this.inputLayout, inputId);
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
        // True while any dirty bit waits for executeBindings.
        synchronized(this) {
            if (dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 8 drops other pending bits, but every mask includes 8, so nothing is
            // skipped.
            dirtyFlags = 8L;
        }
        requestRebind();
    }
    /**
     * Slot numbers match the updateRegistration calls: 0 (valid) sets bit 1, 1 (model) sets bit 2,
     * 2 (value) sets bit 4. Only fieldId 0, a change of the whole object, sets a bit; any other
     * field id returns false.
     */
    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        boolean dirtyFlog = false;
        switch(index) {
            case 2:
                androidx.databinding.ObservableField coordinatesValue = (androidx.databinding.ObservableField) object;
                if(fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags |= 4L;
                    }
                    dirtyFlog = true;
                }
                break;
            case 1:
                LocationInputField field = (LocationInputField) object;
                if(fieldId == 0) {
                    synchronized(SecondTextInputBinding.this) {
                        SecondTextInputBinding.this.dirtyFlags |= 2L;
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

    /**
     * Only id 7 is accepted, and the cast requires a LocationInputField; other ids return false.
     * Registering the model in slot 1 before storing it lets a later whole-model change set bit 2.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if(7 == variableId) {
            LocationInputField field = (LocationInputField) variable;
            this.updateRegistration(1, field);
            this.model = field;
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(7);
            this.requestRebind();
        } else {
            handled = false;
        }
        return handled;
    }
}
