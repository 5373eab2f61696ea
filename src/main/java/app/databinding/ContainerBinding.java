/*
 * Abstract binding for the view_iol_gallery_container layout that exposes its
 * FragmentContainerView to callers. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. Overloads
 * without a component argument substitute DataBindingUtil.getDefaultComponent(). The concrete
 * subclass returned by those calls supplies the dirty-flag bookkeeping.
 */
package app.databinding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ContainerBinding extends ViewDataBinding {
    /**
     * Set once by the constructor from the view the subclass located in the inflated layout.
     */
    public final FragmentContainerView fragmentContainer;

    public ContainerBinding(Object obj, View view, int localFieldCount, FragmentContainerView fragmentContainerView) {
        super(obj, view, localFieldCount);
        this.fragmentContainer = fragmentContainerView;
    }

    // Generated-style factories for layout view_iol_gallery_container.
    public static ContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ContainerBinding>inflateInternal(inflater, R.layout.view_iol_gallery_container, root, attachToRoot, component);
    }

    public static ContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached: no parent is given and attachToRoot is false, so the caller must add
        // the root view itself.
        return ViewDataBinding.<ContainerBinding>inflateInternal(inflater, R.layout.view_iol_gallery_container, null, false, component);
    }

    public static ContainerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContainerBinding bind(View view, Object component) {
        // Binds an already inflated view to this layout rather than inflating a new one.
        return (ContainerBinding) ViewDataBinding.bind(component, view, R.layout.view_iol_gallery_container);
    }
}
