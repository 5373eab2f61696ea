/*
 * Binds a text input layout and edit text one way to an InputItemBase view model and a click
 * listener. setVariable stores either value and sets its own dirty bit. Two LiveData fields of the
 * model, enabled and textLive, take observer slots 0 and 1, and their changes reach onFieldChange
 * and set their own bits. executeBindings takes and clears all bits under the lock, reads only the
 * model values whose bits are set, re-registers the LiveData, and applies the hint, text, click
 * listener and enabled color that depend on those bits.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.input.InputItemBase;
import lt.evtaro.dagosmanager.BR;
import lt.evtaro.dagosmanager.R;

public class TextInputBindingImpl extends InputListSelectionBinding {

  public TextInputBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private TextInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 2 reserves observer slots 0 and 1 for the two LiveData fields.
    super(bindingComponent, root, 2
        , (com.google.android.material.textfield.TextInputLayout) bindings[0]
        , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        );
    this.inputLayout.setTag(null);
    this.inputText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is rebind-all, which every mask in executeBindings includes, so the first pass
      // updates every view.
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 2 is the click listener and id 7 the model; each sets a separate bit so that only the
    // views using it are refreshed.
    if (2 == variableId) {
      this.mClickListener = (View.OnClickListener) variable;
      synchronized(this) {
        // 0x4 affects only the click-listener branch, whose mask is 0x14.
        dirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(2);
      requestRebind();
    }
    else if (7 == variableId) {
      this.mViewModel = (InputItemBase) variable;
      synchronized(this) {
        // 0x8 marks the model, which appears in the masks 0x19, 0x1a and 0x18, so it refreshes
        // enabled state, text and hint.
        dirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(7);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData) object, fieldId);
      case 1 :
        return onChangeViewModelTextLive((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData ViewModelEnabled, int fieldId) {
    // Only whole-value changes set the bit; returning true makes the base class request a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTextLive(androidx.lifecycle.MutableLiveData ViewModelTextLive, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // Sets 0x2 so the next pass rereads textLive and resets the text, leaving hint and color
        // alone.
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    View.OnClickListener clickListener = mClickListener;
    InputItemBase viewModel = mViewModel;
    LiveData viewModelTextLive = null;
    java.lang.String viewModelTextLiveGetValue = null;
    int colorId = 0;
    int viewModelTitleRes = 0;
    LiveData viewModelEnabled = null;
    java.lang.Boolean viewModelEnabledGetValue = null;

    // 0x1b is the union of the enabled, text, model and rebind-all bits, so a change to the click
    // listener alone (0x4) skips every model read.
    if ((dirtyFlags & 0x1bL) != 0) {


      // 0x19 means an enabled change, a new model or a full rebind. For example, a textLive change
      // gives flags of 0x2, and 0x2 & 0x19 = 0, so slot 0 keeps its registration untouched.
      if ((dirtyFlags & 0x19L) != 0) {

        if (viewModel != null) {
          // read viewModel.enabled
          viewModelEnabled = viewModel.enabled;
          // read viewModel.enabledColor
          colorId = viewModel.enabledColor;
        }
        // Passing null unregisters slot 0, so a null model or field stops updates from the old
        // LiveData.
        updateLiveDataRegistration(0, viewModelEnabled);


        if (viewModelEnabled != null) {
          // read viewModel.enabled.getValue()
          viewModelEnabledGetValue = (java.lang.Boolean) viewModelEnabled.getValue();
        }
      }
      // 0x1a means a text change, a new model or a full rebind.
      if ((dirtyFlags & 0x1aL) != 0) {

        if (viewModel != null) {
          // read viewModel.textLive
          viewModelTextLive = viewModel.textLive;
        }
        updateLiveDataRegistration(1, viewModelTextLive);


        // A LiveData that has not been set yet gives null, which is passed on to setText.
        if (viewModelTextLive != null) {
          // read viewModel.textLive.getValue()
          viewModelTextLiveGetValue = (java.lang.String) viewModelTextLive.getValue();
        }
      }

      // The title depends only on the model or a full rebind (0x18).
      if ((dirtyFlags & 0x18L) != 0) {


        if (viewModel != null) {
          // read viewModel.titleRes
          viewModelTitleRes = viewModel.getTitleRes();
        }
      }
    }
    if ((dirtyFlags & 0x18L) != 0) {
        adapters.BindingAdapters.setHintRes(this.inputLayout, viewModelTitleRes);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
        // For example, flags of 0x2 from a textLive change give 0x2 & 0x1a = 0x2, which sets the
        // text, while the 0x18 and 0x19 masks miss, so hint and color are not touched.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputText, viewModelTextLiveGetValue);
    }
    if ((dirtyFlags & 0x14L) != 0) {
        // Throws if the edit text is null; a null clickListener is allowed and removes any
        // listener.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.inputText, "view");
        this.inputText.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x19L) != 0) {
        // With no model bound, a null enabled value and color 0 are passed.
        adapters.BindingAdapters.setEnabledColor(this.inputText, viewModelEnabledGetValue, colorId);
    }
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.enabled
        flag 1 (0x2L): viewModel.textLive
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): rebind all
    flag mapping end*/
}
