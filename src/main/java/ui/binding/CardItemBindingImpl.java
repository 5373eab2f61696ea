/*
 * Concrete binding for the card layout that forwards its item into whatever binding the view stub
 * produces. setItem stores the value, sets a dirty bit and requests a rebind. executeBindings
 * later takes and clears the bits under the lock. If the item bit or the rebind-all bit was set
 * and the stub is already inflated, it passes the item to the stub's binding as variable 10, then
 * runs that binding's pending work.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import lt.evtaro.dagosmanager.R;

public class CardItemBindingImpl extends CardItemBinding {

  /**
   * Slot numbers in the mapBindings array: the stub is 1, the error image 2 and the text 3, while
   * slot 0 is the root card view.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vs_item_view, 1);
    sViewsWithIds.put(R.id.iv_error, 2);
    sViewsWithIds.put(R.id.txt_select, 3);
  }

  public CardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks for 4 slots: the root card plus the three mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , new ViewStubProxy((ViewStub) bindings[1])
        );
    this.cardView.setTag(null);
    // Registers this binding as the one containing the stub, which the proxy uses once the stub is
    // inflated.
    this.viewStub.setContainingBinding(this);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the rebind-all bit; setting it here makes the first executeBindings forward the
      // item even if setItem was never called, because 0x2 & 0x3 is nonzero.
      dirtyFlags = 0x2L;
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
    // 10 is the only id handled; any other id returns false, so callers can tell that it was
    // ignored.
    if (10 == variableId) {
      setItem((java.lang.Object) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(java.lang.Object Item) {
    this.mItem = Item;
    synchronized(this) {
      // ORs in the item bit, so a pending rebind-all bit is kept.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and clearing the flags inside the lock means a setItem that arrives during this pass
    // sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Object item = mItem;

    // The mask 0x3 covers both the item bit (0x1) and rebind-all (0x2). For example, after only
    // setItem the flags are 0x1, and 0x1 & 0x3 = 0x1, so the branch runs.
    if ((dirtyFlags & 0x3L) != 0) {


        // If the stub is not inflated yet, the item is not forwarded in this pass, even though the
        // dirty bits have already been cleared.
        if (viewStub.isInflated()) {
            this.viewStub.getBinding().setVariable(10, item);
        }
    }
    // Runs the nested binding's pending work right away so the stub content updates in the same
    // pass; it is skipped when the stub has produced no binding.
    if (viewStub.getBinding() != null) {
        viewStub.getBinding().executePendingBindings();
    }
  }
  // dirty flag
  public long dirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): rebind all
    flag mapping end*/
}
