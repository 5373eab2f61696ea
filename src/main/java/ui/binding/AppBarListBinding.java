/*
 * Holds the views of the fragment_list_base layout: an app bar, a floating action button, a header
 * stub, a list and a swipe-to-refresh wrapper. It also holds two bound variables, refreshing and a
 * list view model, and a subclass implements their setters. Static inflate and bind methods create
 * or attach an instance for that layout through the Data Binding library, and four getters expose
 * the same views under the layout's id names.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.filter3.ListFragmentBaseViewModel;
import lt.evtaro.presentationlib.views.PickerAppBarView;

public abstract class AppBarListBinding extends ViewDataBinding {
  public final static int FLAG_NONE = 0;

  public final PickerAppBarView appBar;
  public final FloatingActionButton fab;
  public final ViewStubProxy headerContainer;
  public final RecyclerView recyclerView;
  /**
   * Written by the subclass's setRefreshing; it is a boxed Boolean and stays null until a value is
   * bound.
   */
  public Boolean mRefreshing;
  public final SwipeRefreshLayout swipeRefresh;
  /**
   * Written by the subclass's setViewModel and read when the subclass rebinds; it is null until a
   * view model is bound.
   */
  public ListFragmentBaseViewModel mViewModel;
  /**
   * The subclass passes views it has already found in the inflated layout; _localFieldCount is the
   * number of observable fields the subclass will track.
   */
  public AppBarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PickerAppBarView appBar, FloatingActionButton fab, FrameLayout flContainer,
      ViewStubProxy headerContainer, RecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.fab = fab;
    this.headerContainer = headerContainer;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setRefreshing(Boolean refreshing);

  public abstract void setViewModel(ListFragmentBaseViewModel viewModel);

    // Generated-style factories for layout fragment_list_base.
    public static AppBarListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the library's default component, so the binding gets whatever binding adapters
        // that component supplies.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AppBarListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<AppBarListBinding>inflateInternal(inflater, R.layout.fragment_list_base, root, attachToRoot, component);
    }

    public static AppBarListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AppBarListBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, the view is inflated on its own, and the
        // caller must add the root to a hierarchy.
        return ViewDataBinding.<AppBarListBinding>inflateInternal(inflater, R.layout.fragment_list_base, null, false, component);
    }

    public static AppBarListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AppBarListBinding bind(View view, Object component) {
        // Looks up the binding the library maps to this layout for an already inflated view and
        // casts it, so the view must come from fragment_list_base.
        return (AppBarListBinding) ViewDataBinding.bind(component, view, R.layout.fragment_list_base);
    }

    /** appbar: the generated name of appBar, for callers written against the layout ids. */
    public PickerAppBarView getAppbar() {
        return appBar;
    }

    /** fabAction: the generated name of fab, for callers written against the layout ids. */
    public FloatingActionButton getFabAction() {
        return fab;
    }

    /** rvItems: the generated name of recyclerView, for callers written against the layout ids. */
    public RecyclerView getRvItems() {
        return recyclerView;
    }

    /** srlRefresh: the generated name of swipeRefresh, for callers written against the layout ids. */
    public SwipeRefreshLayout getSrlRefresh() {
        return swipeRefresh;
    }
}
