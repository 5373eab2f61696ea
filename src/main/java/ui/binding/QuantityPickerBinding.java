/*
 * Concrete binding for a quantity picker with a decrease button, an increase button and a text
 * input. The constructor finds the views in the inflated tree and passes them to the base class.
 * Its only bound work happens on a full rebind: executeBindings sets the input's content
 * description from the quantity title string and makes it accept decimal numbers, and later passes
 * with no new invalidateAll change nothing.
 */
package ui.binding;

import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.dagosmanager.R;

public class QuantityPickerBinding extends ButtonsBinding {
  /**
   * Slot 2 is the decrease button and slot 3 the increase button; slot 1, the text input, and slot
   * 0, the root, are not in this map.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_less, 2);
    sViewsWithIds.put(R.id.btn_more, 3);
  }

  public QuantityPickerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private QuantityPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments go in the order less button, more button, input, which is not their slot
    // order.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
        , (lt.evtaro.presentationlib.views.PickerTextInput) bindings[1]
        );
    this.textInput.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only bit, so the constructor's call leads to one pass that applies the input
      // settings.
      dirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, Object variable) {
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so an invalidateAll during this pass sets
    // the bit for the next one.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        // Reads the string through the input's own resources, so it follows that view's
        // configuration.
        adapters.BindingAdapters.setContentDescription(this.textInput, this.textInput.getResources().getString(R.string.title_quantity));
        // TYPE_CLASS_NUMBER combined with TYPE_NUMBER_FLAG_DECIMAL lets the field accept digits
        // and a decimal point.
        adapters.BindingAdapters.setInputFlags(this.textInput, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
  }
  // dirty flag, 0x1L: rebind all
  public long dirtyFlags = 0xffffffffffffffffL;
}
