package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the linear layout that contains the input groups.
 */
public abstract class InputGroupsBindingBase extends ViewDataBinding {
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    public final LinearLayout layout;

    /**
     * localFieldCount is passed through as the number of observed fields.
     */
    public InputGroupsBindingBase(Object component, View view, int localFieldCount, LinearLayout linearLayout) {
        super(component, view, localFieldCount);
        this.layout = linearLayout;
    }
}
