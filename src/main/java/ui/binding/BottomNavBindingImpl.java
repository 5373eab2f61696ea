/*
 * Concrete binding for the bottom navigation layout. It locates the views by id in the inflated
 * tree, hands them to the base constructor and registers itself on the root view. It has no
 * variables and no observed fields, so its dirty flags only record whether a full rebind is
 * pending, and executing the bindings just clears them.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.dagosmanager.R;

public class BottomNavBindingImpl extends BottomNavBinding {

  /**
   * Maps view ids to slots in the array built by mapBindings: the container goes to slot 1 and the
   * navigation view to slot 2, while slot 0 holds the root layout, which the constructor casts
   * directly.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fcv_nav_container, 1);
    sViewsWithIds.put(R.id.bnv_nav_view, 2);
  }

  public BottomNavBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks for 3 slots, matching the root plus the two ids in sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private BottomNavBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
        , (androidx.fragment.app.FragmentContainerView) bindings[1]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Tagging the root with this binding lets a later lookup on the same root return this
    // instance.
    root.setTag(R.id.dataBinding, this);
    // Runs last so that the rebind request comes only after every view field is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the flags rather than ORing them, since rebind-all is the only bit this class
      // uses.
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
      // Reports true for any id even though nothing is stored.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags under the lock makes hasPendingBindings return false after the first
      // pass.
      this.dirtyFlags = 0;
    }
  }
  // dirty flag, 0x1L: rebind all
  public long dirtyFlags = 0xffffffffffffffffL;
}
