/*
 * Binds a text input layout and its edit text to a NoteInputItem view model in both directions.
 * setVariable stores the model and marks it dirty. executeBindings reads the model's title
 * resource, text, enabled LiveData and enabled color, and registers that LiveData in observer slot
 * 0, so a change to it reaches onFieldChange and sets the enabled bit. It then applies only the
 * view updates whose bits are set. In the other direction, textListener copies the edited text
 * back into the model's text field. All these paths share the dirty flags, which are read and
 * cleared under the instance lock.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.customer.CustomerBinding;
import lt.evtaro.dagosmanager.BR;
import lt.evtaro.dagosmanager.R;

public class InputFieldBinding extends CustomerBinding {
  public InputFieldBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots and no id map; the constructor reads the layout from slot 0 and the edit text from
    // slot 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private InputFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observer slot, which is used for
    // viewModel.enabled.
    super(bindingComponent, root, 1
        , (com.google.android.material.textfield.TextInputLayout) bindings[0]
        , (com.google.android.material.textfield.TextInputEditText) bindings[1]
        );
    ((TextInputLayout) this.inputLayout).setTag(null);
    ((TextInputEditText) this.inputText).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the rebind-all bit and the only bit whose branch installs the text watcher, so the
      // watcher is set after construction and again only after invalidateAll.
      dirtyFlags = 0x4L;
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
    // Variable 7 is the only id accepted; a value of another type fails the cast with
    // ClassCastException.
    if (7 == variableId) {
      this.mViewModel = (app.input.NoteInputItem) variable;
      synchronized(this) {
        // 0x2 marks the model itself, which forces the title, text and enabled reads on the next
        // pass.
        dirtyFlags |= 0x2L;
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
    }
    return false;
  }
  private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData ViewModelEnabled, int fieldId) {
    // Only a whole-value change counts; any other fieldId returns false and sets nothing.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      // Returning true tells the base class that a rebind is needed.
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
    app.input.NoteInputItem viewModel = (app.input.NoteInputItem) mViewModel;
    java.lang.String viewModelText = null;
    int colorId = 0;
    int viewModelTitleRes = 0;
    LiveData viewModelEnabled = null;
    java.lang.Boolean viewModelEnabledGetValue = null;

    // The mask 0x7 matches any of the three bits, so this block runs on the first pass because
    // rebind-all is set.
    if ((dirtyFlags & 0x7L) != 0) {


      // Title and text change only with the model (0x2) or a full rebind (0x4), so a change to
      // enabled alone (0x1) skips these reads and leaves the typed text as it is.
      if ((dirtyFlags & 0x6L) != 0) {

        if (viewModel != null) {
          // read viewModel.titleRes
          viewModelTitleRes = viewModel.getTitleRes();
          // read viewModel.text
          viewModelText = viewModel.text;
        }
      }

      // The enabled LiveData is read on every pass through this block so that its registration can
      // be refreshed below.
      if (viewModel != null) {
        // read viewModel.enabled
        viewModelEnabled = viewModel.enabled;
        // read viewModel.enabledColor
        colorId = viewModel.enabledColor;
      }
      // Points observer slot 0 at the current LiveData, or clears the slot when the model or its
      // field is null, so a replaced model stops driving this view.
      updateLiveDataRegistration(0, viewModelEnabled);


      // A LiveData that has no value yet gives null, which is passed on unchanged to
      // setEnabledColor.
      if (viewModelEnabled != null) {
        // read viewModel.enabled.getValue()
        viewModelEnabledGetValue = (java.lang.Boolean) viewModelEnabled.getValue();
      }
    }
    // With no model bound, titleRes 0 and null text are applied.
    if ((dirtyFlags & 0x6L) != 0) {
        adapters.BindingAdapters.setHintRes((TextInputLayout) this.inputLayout, viewModelTitleRes);
        androidx.databinding.adapters.TextViewBindingAdapter.setText((TextInputEditText) this.inputText, viewModelText);
    }
    // For example, flags of 0x1 after an enabled change give 0x1 & 0x6 = 0, which skips hint and
    // text, and 0x1 & 0x7 = 1, which updates the color.
    if ((dirtyFlags & 0x7L) != 0) {
        adapters.BindingAdapters.setEnabledColor((TextInputEditText) this.inputText, viewModelEnabledGetValue, colorId);
    }
    // The watcher is attached only on rebind-all; its first three listeners are null, which leaves
    // only textListener.
    if ((dirtyFlags & 0x4L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher((TextInputEditText) this.inputText
            , null
            , null
            , null
            , textListener);
    }
  }
  // writes the edited text back into viewModel.text
  public androidx.databinding.InverseBindingListener textListener = new androidx.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the field's current text as a String each time the text changes.
      java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString((TextInputEditText)inputText);
      app.input.NoteInputItem viewModel = (app.input.NoteInputItem) mViewModel;
      boolean viewModelJavaLangObjectNull = false;



      // With no model bound, the edit is dropped.
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {



        // Writes the plain field rather than a LiveData, so this assignment sets no dirty bit, and
        // the text is rebound only on a model change or a full rebind.
        viewModel.text = ((java.lang.String) text);
      }
    }
  };
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): viewModel.enabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): rebind all
    flag mapping end*/
}
