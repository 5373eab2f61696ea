package ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.ChipGroup;

/**
 * Holds the chip group view of the filters layout.
 */
public abstract class FiltersBindingBase extends ViewDataBinding {
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    public final ChipGroup chipGroup;

    /**
     * localFieldCount is passed through as the number of observed fields.
     */
    public FiltersBindingBase(Object component, View view, int localFieldCount, ChipGroup chipGroup) {
        super(component, view, localFieldCount);
        this.chipGroup = chipGroup;
    }
}
