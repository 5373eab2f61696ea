/*
 * Abstract data-binding class for the fragment_settings layout that exposes its
 * FragmentContainerView and supplies static factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and each bind overload ends in
 * ViewDataBinding.bind. The shorter overloads only fill in DataBindingUtil's default component,
 * and the inflater-only forms inflate detached, with a null parent and attachToRoot false. A
 * concrete subclass does the view lookup and hands the container to the constructor.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBaseBinding extends ViewDataBinding {
    public static final int defaultIndex = 0;
    @NonNull
    public final FragmentContainerView fragmentContainer;

    /**
     * Passes the component, the root and the subclass's count of observed local fields straight to
     * ViewDataBinding; fragmentContainer is stored as given and cannot be reassigned afterwards.
     */
    public FragmentContainerBaseBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
                                        final FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    // Generated-style factories for layout fragment_settings.
    public static FragmentContainerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentContainerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FragmentContainerBaseBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
    }

    public static FragmentContainerBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentContainerBaseBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentContainerBaseBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
    }

    public static FragmentContainerBaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentContainerBaseBinding bind(View view, Object component) {
        return (FragmentContainerBaseBinding) ViewDataBinding.bind(component, view, R.layout.fragment_settings);
    }
}
