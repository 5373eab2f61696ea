/*
 * Base holder for view_form_container: it keeps the LinearLayout handed in by its subclass and
 * offers static ways to obtain a binding. The inflate overloads end in inflateInternal with this
 * layout id and the bind overloads in ViewDataBinding.bind. Without a component they use
 * DataBindingUtil.getDefaultComponent(), and without a root they inflate with a null parent and
 * attachToRoot false.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class InputGroupsBindingBase extends ViewDataBinding {
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    /**
     * Final, assigned once in the constructor from the linearLayout argument, which
     * InputGroupsBinding takes from mapped slot 1.
     */
    public final LinearLayout layout;

    /**
     * localFieldCount is the number of observable slots ViewDataBinding tracks; InputGroupsBinding
     * passes 0.
     */
    public InputGroupsBindingBase(Object component, View view, int localFieldCount, LinearLayout linearLayout) {
        super(component, view, localFieldCount);
        this.layout = linearLayout;
    }

    // Generated-style factories for layout view_form_container.
    public static InputGroupsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InputGroupsBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<InputGroupsBindingBase>inflateInternal(inflater, R.layout.view_form_container, root, attachToRoot, component);
    }

    public static InputGroupsBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static InputGroupsBindingBase inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<InputGroupsBindingBase>inflateInternal(inflater, R.layout.view_form_container, null, false, component);
    }

    public static InputGroupsBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static InputGroupsBindingBase bind(View view, Object component) {
        // The cast fails if the binding built for this layout id is not an InputGroupsBindingBase.
        return (InputGroupsBindingBase) ViewDataBinding.bind(component, view, R.layout.view_form_container);
    }
}
