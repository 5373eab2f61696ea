/*
 * Base holder for view_chip_filter: it keeps the ChipGroup handed in by its subclass and offers
 * static ways to obtain a binding. The inflate overloads end in inflateInternal with this layout
 * id and the bind overloads in ViewDataBinding.bind. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and those without a root inflate with a null parent and
 * attachToRoot false.
 */
package ui.binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

public abstract class FiltersBindingBase extends ViewDataBinding {
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    /**
     * Final, assigned once from mapped slot 1 by FiltersBinding.
     */
    public final ChipGroup chipGroup;

    /**
     * localFieldCount is forwarded to ViewDataBinding as the number of observable slots;
     * FiltersBinding passes 0.
     */
    public FiltersBindingBase(Object component, View view, int localFieldCount, ChipGroup chipGroup) {
        super(component, view, localFieldCount);
        this.chipGroup = chipGroup;
    }

    // Generated-style factories for layout view_chip_filter.
    public static FiltersBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FiltersBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<FiltersBindingBase>inflateInternal(inflater, R.layout.view_chip_filter, root, attachToRoot, component);
    }

    public static FiltersBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FiltersBindingBase inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FiltersBindingBase>inflateInternal(inflater, R.layout.view_chip_filter, null, false, component);
    }

    public static FiltersBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FiltersBindingBase bind(View view, Object component) {
        // The cast fails if the binding built for this layout id is not a FiltersBindingBase.
        return (FiltersBindingBase) ViewDataBinding.bind(component, view, R.layout.view_chip_filter);
    }
}
