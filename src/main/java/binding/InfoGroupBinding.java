/*
 * Abstract binding for the item_pl_group layout. It exposes the bound InfoGroup, a LinearLayout
 * container and one text view, and offers static inflate and bind factories that get the concrete
 * subclass from the data binding library. Factories without a component argument forward
 * DataBindingUtil's default component.
 */
package binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.datalib.models.dgs.products.InfoGroup;
import lt.evtaro.presentationlib.views.PickerTextView;

public abstract class InfoGroupBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setInfoGroup and read in its executeBindings. A null group leaves
     * the name and both style strings null.
     */
    public InfoGroup infoGroup;

    /**
     * Comes from the slot that the subclass maps to the container's id. The subclass's
     * executeBindings never writes to it.
     */
    public final LinearLayout containerLayout;

    public final PickerTextView valueView;

    public InfoGroupBinding(Object bindingComponent, View view, int localFieldCount,
                               LinearLayout linearLayout, PickerTextView labelView) {
        super(bindingComponent, view, localFieldCount);
        this.containerLayout = linearLayout;
        // The constructor's labelView argument is stored as valueView. The subclass passes slot 2
        // here and writes the styled group name into it.
        this.valueView = labelView;
    }

    public abstract void setInfoGroup(@Nullable InfoGroup infoGroup);

    // Generated-style factories for layout item_pl_group.
    public static InfoGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InfoGroupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<InfoGroupBinding>inflateInternal(inflater, R.layout.item_pl_group, root, attachToRoot, component);
    }

    public static InfoGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static InfoGroupBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attachment, so the caller has to add the returned root
        // view to a hierarchy itself.
        return ViewDataBinding.<InfoGroupBinding>inflateInternal(inflater, R.layout.item_pl_group, null, false, component);
    }

    public static InfoGroupBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static InfoGroupBinding bind(View view, Object component) {
        // The cast throws if this view was inflated from another layout and the library returns a
        // different binding type for it.
        return (InfoGroupBinding) ViewDataBinding.bind(component, view, R.layout.item_pl_group);
    }
}
