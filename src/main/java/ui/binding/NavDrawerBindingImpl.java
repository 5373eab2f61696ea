/*
 * Concrete binding for the drawer layout. It resolves its views by id, passes them to the base
 * constructor and registers itself on the root. With no variables and no observed fields,
 * rebind-all is the only bit ever set, and executeBindings clears it without touching any view.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.dagosmanager.R;

public class NavDrawerBindingImpl extends NavDrawerBinding {

  /**
   * Slots in the mapBindings array: the app bar is 1, the list 2 and the navigation view 3, while
   * slot 0 is the root, cast to DrawerLayout.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.rv_menu_items, 2);
    sViewsWithIds.put(R.id.nav_view, 3);
  }

  public NavDrawerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Asks for 4 slots: the root plus the three mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private NavDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (lt.evtaro.presentationlib.views.PickerAppBarView) bindings[1]
        , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
        , (com.google.android.material.navigation.NavigationView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.drawerLayout.setTag(null);
    // Tagging the root with this binding lets a later lookup on the same root return this
    // instance.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
      // Returns true for every id even though nothing is stored.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observer slots (the count is 0), so no field change can call for a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags under the lock makes hasPendingBindings report false after the first
      // pass.
      this.dirtyFlags = 0;
    }
  }
  // dirty flag, 0x1L: rebind all
  public long dirtyFlags = 0xffffffffffffffffL;
}
