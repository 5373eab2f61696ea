/*
 * Binding base for a layout with two floating action buttons, fabEdit and fabFinish, and no data
 * variables; it only exposes the buttons. The static inflate and bind methods create or attach the
 * binding for layout controls_ol_order_info. Each overload without a component falls back to
 * DataBindingUtil.getDefaultComponent() and then delegates to the overload that takes one.
 */
package app.binding2;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FabPairBinding extends ViewDataBinding {
    public final FloatingActionButton fabEdit;
    public final FloatingActionButton fabFinish;

    /**
     * The first button becomes fabEdit and the second fabFinish; FabPairBindingImpl passes them in
     * that order from its view map.
     */
    public FabPairBinding(Object object, View root, int integer, FloatingActionButton floatingActionButton, FloatingActionButton floatingActionButton1) {
        super(object, root, integer);
        this.fabEdit = floatingActionButton;
        this.fabFinish = floatingActionButton1;
    }

    // Generated-style factories for layout controls_ol_order_info.
    public static FabPairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FabPairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FabPairBinding>inflateInternal(inflater, R.layout.controls_ol_order_info, root, attachToRoot, component);
    }

    public static FabPairBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FabPairBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent and attachToRoot false leave the new root detached, so the caller must add
        // it to a hierarchy.
        return ViewDataBinding.<FabPairBinding>inflateInternal(inflater, R.layout.controls_ol_order_info, null, false, component);
    }

    public static FabPairBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FabPairBinding bind(View view, Object component) {
        // ViewDataBinding.bind chooses the binding class by layout id, so the view must come from
        // controls_ol_order_info for this cast to succeed.
        return (FabPairBinding) ViewDataBinding.bind(component, view, R.layout.controls_ol_order_info);
    }
}
