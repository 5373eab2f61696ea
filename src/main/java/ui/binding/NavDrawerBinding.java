/*
 * Declares the binding type for the fragment_main_base layout, exposing four views: an app bar,
 * the drawer layout, a navigation view and a RecyclerView. Static factories inflate the layout or
 * bind an existing view through ViewDataBinding, and fall back to the default binding component
 * when none is passed. A subclass supplies the views through the constructor, and getRvMenuItems
 * returns the list under its layout-id name.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import lt.evtaro.presentationlib.views.PickerAppBarView;

public abstract class NavDrawerBinding extends ViewDataBinding {
  public static final int NONE = 0;

  /**
   * Keeps the four views passed in; _localFieldCount goes to ViewDataBinding to size its observer
   * slots.
   */
  public NavDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PickerAppBarView appBar, DrawerLayout drawerLayout, NavigationView navView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.recyclerView = recyclerView;
  }

  public final PickerAppBarView appBar;

  public final DrawerLayout drawerLayout;

  public final NavigationView navView;

  public final RecyclerView recyclerView;

    // Generated-style factories for layout fragment_main_base.
    public static NavDrawerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so both the parent-taking inflate overloads share
        // one path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NavDrawerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The root supplies layout parameters and, when attachToRoot is true, the inflated drawer
        // is added to it.
        return ViewDataBinding.<NavDrawerBinding>inflateInternal(inflater, R.layout.fragment_main_base, root, attachToRoot, component);
    }

    public static NavDrawerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NavDrawerBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with false inflates the layout detached and without parent layout
        // parameters.
        return ViewDataBinding.<NavDrawerBinding>inflateInternal(inflater, R.layout.fragment_main_base, null, false, component);
    }

    public static NavDrawerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NavDrawerBinding bind(View view, Object component) {
        // A null result from ViewDataBinding.bind stays null through the cast.
        return (NavDrawerBinding) ViewDataBinding.bind(component, view, R.layout.fragment_main_base);
    }

    /** rvMenuItems: the generated name of recyclerView, for callers written against the layout ids. */
    public RecyclerView getRvMenuItems() {
        return recyclerView;
    }
}
