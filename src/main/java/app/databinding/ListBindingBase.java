/*
 * Abstract binding for fragment_iol_image_grid that exposes the add button, the recycler view and
 * the emptyText view, plus an ImageGridViewModel that subclasses accept through setViewModel. Its
 * static factories inflate or bind the layout and cast the result to this type.
 */
package app.databinding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.imageadapter.ImageGridViewModel;

public abstract class ListBindingBase extends ViewDataBinding {

    public final FloatingActionButton addButton;
    public final RecyclerView recyclerView;
    public final AppCompatTextView emptyText;

    /**
     * The field is public and mutable; the concrete setViewModel decides how a change is applied.
     */
    public ImageGridViewModel viewModel;
    public static final int NO_ID = 0;

    /**
     * localFieldCount sets how many observed slots the base binding tracks.
     */
    public ListBindingBase(Object dataBindingComponent, View root, int localFieldCount, FloatingActionButton addButton, RecyclerView recyclerView, AppCompatTextView emptyText) {
        super(dataBindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }

    public abstract void  setViewModel(ImageGridViewModel model);

    // Generated-style factories for layout fragment_iol_image_grid.
    public static ListBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() when no component is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ListBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The view joins root only when attachToRoot is true.
        return ViewDataBinding.<ListBindingBase>inflateInternal(inflater, R.layout.fragment_iol_image_grid, root, attachToRoot, component);
    }

    public static ListBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ListBindingBase inflate(LayoutInflater inflater, Object component) {
        // Inflated without a parent, so the caller must attach the root view.
        return ViewDataBinding.<ListBindingBase>inflateInternal(inflater, R.layout.fragment_iol_image_grid, null, false, component);
    }

    public static ListBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListBindingBase bind(View view, Object component) {
        // Binds a view already inflated from fragment_iol_image_grid.
        return (ListBindingBase) ViewDataBinding.bind(component, view, R.layout.fragment_iol_image_grid);
    }
}
