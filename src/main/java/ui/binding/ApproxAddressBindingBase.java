package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the text view of the approximate-address layout.
 */
public abstract class ApproxAddressBindingBase extends ViewDataBinding {
    public static final int defaultId;

    static {
        defaultId = 0;
    }

    public final AppCompatTextView textView;

    /**
     * localFieldCount is passed through as the number of observed fields.
     */
    public ApproxAddressBindingBase(Object component, View view, int localFieldCount, AppCompatTextView textView) {
        super(component, view, localFieldCount);
        this.textView = textView;
    }
}
