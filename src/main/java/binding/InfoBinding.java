package binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.datalib.models.dgs.products.Info;
import lt.evtaro.presentationlib.views.PickerTextView;

/**
 * Base for info rows; subclasses fill in how an Info is shown.
 */
public abstract class InfoBinding extends ViewDataBinding {

    public Info info;

    public final PickerTextView nameView;

    public InfoBinding(Object bindingComponent, View view, int localFieldCount, PickerTextView pickerTextView) {
        super(bindingComponent, view, localFieldCount);
        this.nameView = pickerTextView;
    }

    /**
     * Implementations store the info, mark it dirty and request a rebind.
     */
    public abstract void setInfo(@Nullable Info info);
}
