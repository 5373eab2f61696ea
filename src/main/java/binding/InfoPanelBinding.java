package binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.datalib.models.dgs.products.Info;
import lt.evtaro.presentationlib.views.PickerTextView;

/**
 * Base for the info panel layout; the title view comes from the mapped views.
 */
public abstract class InfoPanelBinding extends ViewDataBinding {

    public Info info;

    public final PickerTextView titleView;

    public InfoPanelBinding(Object bindingComponent, View view, int localFieldCount, PickerTextView pickerTextView) {
        super(bindingComponent, view, localFieldCount);
        this.titleView = pickerTextView;
    }

    /**
     * Implementations store the info, mark it dirty and request a rebind.
     */
    public abstract void setInfo(@Nullable Info info);
}
