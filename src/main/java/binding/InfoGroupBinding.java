package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.datalib.models.dgs.products.InfoGroup;
import lt.evtaro.presentationlib.views.PickerTextView;

/**
 * Base for the info group layout; subclasses hold dirty flags and do the actual binding.
 */
public abstract class InfoGroupBinding extends ViewDataBinding {

    public InfoGroup infoGroup;

    public final LinearLayout containerLayout;

    public final PickerTextView valueView;

    public InfoGroupBinding(Object bindingComponent, View view, int localFieldCount,
                               LinearLayout linearLayout, PickerTextView labelView) {
        super(bindingComponent, view, localFieldCount);
        this.containerLayout = linearLayout;
        // The view passed as labelView is stored as valueView and is the one that shows the group
        // name.
        this.valueView = labelView;
    }

    public abstract void setInfoGroup(@Nullable InfoGroup infoGroup);
}
