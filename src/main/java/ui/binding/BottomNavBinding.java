/*
 * Declares the binding type for the fragment_navbar_base layout, exposing its bottom navigation
 * view and offering static factories that either inflate that layout or attach to a view that is
 * already inflated. Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the same layout id, and falls back to the default binding component when the caller passes
 * none.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BottomNavBinding extends ViewDataBinding {
  public static final int NONE = 0;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observer slots from it; the
   * subclass passes in the views it found in the inflated tree.
   */
  public BottomNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
  }

  public final BottomNavigationView bottomNav;

    // Generated-style factories for layout fragment_navbar_base.
    public static BottomNavBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root supplies layout parameters and, when attachToRoot is true, also becomes the parent
     * of the inflated view.
     */
    public static BottomNavBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<BottomNavBinding>inflateInternal(inflater, R.layout.fragment_navbar_base, root, attachToRoot, component);
    }

    public static BottomNavBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BottomNavBinding inflate(LayoutInflater inflater, Object component) {
        // Passing a null parent and false inflates the layout detached, with no parent layout
        // parameters.
        return ViewDataBinding.<BottomNavBinding>inflateInternal(inflater, R.layout.fragment_navbar_base, null, false, component);
    }

    public static BottomNavBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BottomNavBinding bind(View view, Object component) {
        // The result of ViewDataBinding.bind is cast to this type, and a null result stays null
        // through the cast.
        return (BottomNavBinding) ViewDataBinding.bind(component, view, R.layout.fragment_navbar_base);
    }
}
