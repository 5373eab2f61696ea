package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Base for the bottom navigation screen; the fragment container is received but only the
 * navigation view is kept.
 */
public abstract class BottomNavBinding extends ViewDataBinding {
  public static final int NONE = 0;

  /**
   * The container argument is not stored, so it cannot be reached through this binding.
   */
  public BottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
  }

  public final BottomNavigationView bottomNav;
}
