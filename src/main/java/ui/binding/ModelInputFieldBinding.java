/*
 * Mirrors a ModelInputField onto a text input: the edit text shows its valid state, and the layout
 * takes its input id and required flag. setModel, onFieldChange and invalidateAll set bits in
 * dirtyFlags and request a rebind. executeBindings takes and clears those bits and runs only the
 * adapters whose mask matches. Slot 1 observes the model itself, and slot 0 observes its valid
 * observable, which is registered again on every pass.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.BindingAdapters;
import app.model.ModelInputField;
import lt.evtaro.dagosmanager.R;

/**
 * Binds a ModelInputField to a text input: valid drives the edit text, required and inputId drive
 * the layout.
 */
public class ModelInputFieldBinding extends TextInputStateBindingBase {
  // Dirty bits: 0x1 model.valid, 0x2 model, 0x4 full rebind
  public long dirtyFlags = -1L;

  public ModelInputFieldBinding(DataBindingComponent bindingComponent, View view) {
    // mapBindings is asked for two views: the layout at index 0 and the edit text at index 1.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, null));
  }

  private ModelInputFieldBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // Two local fields are registered: slot 0 is model.valid, slot 1 is the model itself.
    super(bindingComponent, view, 2,
            (TextInputLayout) bindings[0],
            (TextInputEditText) bindings[1]
    );
    // Clearing the tags stops later binding passes from treating these views as still unbound.
    this.inputLayout.setTag(null);
    this.editText.setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Replaces the initial -1 with the full-rebind bit 0x4, which falls in both the 0x7 and 0x6
    // masks, so the first pass sets every view.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    ModelInputField model = mModel;

    long _dirtyFlags = 0L;
    // Flags are read and cleared under the lock, so changes raised during the pass are kept for
    // the next one.
    synchronized (this) {
      _dirtyFlags = dirtyFlags;
      dirtyFlags = 0L;
    }
    int modelInputId = 0;
    ObservableField modelValid = null;
    // modelValue stays null when there is no model or no valid field, and setValid then receives
    // null.
    Boolean modelValue = null;
    boolean modelRequired = false;

    // Mask 0x7 covers all three bits, so a new model, a valid change or a full rebind all re-read
    // valid.
    if ((_dirtyFlags & 0x7L) != 0L) {
      if (model != null ) {
        modelValid = model.valid;
      } else {
        modelValid = null;
      }
      // Re-registering on every pass moves the listener when the model, and so its valid field, is
      // replaced.
      updateRegistration(0, modelValid);
      if (modelValid != null) {
        modelValue = (Boolean) modelValid.get();
      }

      // Example: dirty 0x1 (valid only) skips this block, and the layout step below, which uses
      // the same 0x6 mask, is skipped too, so the default id and required values are never
      // applied.
      if ((_dirtyFlags & 0x6L) != 0L) {
        if (model != null) {
          modelRequired = model.required;
          modelInputId = model.inputId;
        }
      }
    }

    // Mask 0x6 skips the layout when only valid changed, since required and inputId belong to the
    // model.
    if ((_dirtyFlags & 0x6L) != 0L) {

      BindingAdapters.setInputId(this.inputLayout, modelInputId);
      adapters.BindingAdapters.setRequired(this.inputLayout, modelRequired);
    }
    if ((_dirtyFlags & 0x7L) != 0L) {

      adapters.BindingAdapters.setValid(this.editText, modelValue);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any leftover bit counts as pending, even one set while a pass was running.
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
    // The cast picks the onChangeModel overload: slot 0 goes to the ObservableField one, which
    // sets 0x1, and slot 1 goes to the ModelInputField one, which sets 0x2.
    switch (localFieldId)  {
      case 0 :
        return onChangeModel((ObservableField) object, fieldId);
      case 1 :
        // Slot 1 is the model object; a change on it marks the whole model dirty (0x2).
        return onChangeModel((ModelInputField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel
      (ObservableField Model, int fieldId) {
    // Only fieldId 0 marks valid dirty; other ids return false and request nothing.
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
  private boolean onChangeModel
      (ModelInputField Model, int fieldId) {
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
        // Variable id 7 is the model; the cast throws if another type is passed.
        setModel((ModelInputField) variable);
        return true;
      }
      default : {
        return false;
      }
    }
  }

  @Override
  public void setModel(ModelInputField Model) {
    // Registration comes before the field is stored so that a null model drops the old listener.
    updateRegistration(1, Model);
    this.mModel = Model;
    // 0x2 matches both masks, so a new model refreshes valid, input id and required.
    synchronized (this) {dirtyFlags |= 0x2L;}
    notifyPropertyChanged(7);
    super.requestRebind();

  }

}
