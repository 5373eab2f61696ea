/*
 * Abstract binding for view_pl_infos_list. It exposes the layout's add button, quantity controls,
 * container, two label-value views, info list view and description text view, together with a
 * Product field and static factories that inflate or bind the layout through the data binding
 * library. The class is abstract, so the factories return whatever subclass the library creates
 * for the layout. The overloads without a component argument forward DataBindingUtil's default
 * component.
 */
package binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.datalib.models.dgs.products.Product;
import lt.evtaro.presentationlib.views.PickerButton;
import lt.evtaro.presentationlib.views.PickerLabelValueView;
import lt.evtaro.presentationlib.views.PickerTextView;
import lt.evtaro.presentationlib.views.QuantityControlsView;
import lt.evtaro.productlib.utils.ProductInfosView;

public abstract class ProductDetailBinding extends ViewDataBinding {

    @NonNull
    public final PickerButton addButton;

    @NonNull
    public final LinearLayoutCompat container;

    /**
     * Receives the constructor's labelValueView argument.
     */
    @NonNull
    public final PickerLabelValueView firstLabelValue;

    @NonNull
    public final ProductInfosView infoView;

    /**
     * Receives the same argument as secondLabelValue, so both fields name one view object.
     */
    @NonNull
    public final PickerLabelValueView priceView;

    @NonNull
    public final PickerTextView descriptionView;

    @NonNull
    public final QuantityControlsView quantityControls;

    /** The second label-value view (the price) under the name the binding gives it. */
    @NonNull
    public final PickerLabelValueView secondLabelValue;

    /**
     * The fifth parameter, pickerLabelValueView1, is stored in two fields. The remaining views are
     * stored one field each, in the order they are passed.
     */
    public ProductDetailBinding(Object bindingComponent, View view, int localFieldCount,
                                PickerButton addButton, LinearLayoutCompat container, PickerLabelValueView labelValueView, PickerLabelValueView pickerLabelValueView1, ProductInfosView infoView, PickerTextView descriptionView, QuantityControlsView quantityControls) {
        super(bindingComponent, view, localFieldCount);
        this.addButton = addButton;
        this.container = container;
        this.firstLabelValue = labelValueView;
        this.priceView = pickerLabelValueView1;
        this.infoView = infoView;
        this.descriptionView = descriptionView;
        this.quantityControls = quantityControls;
        // Reuses the argument already stored in priceView, so changes made through either name
        // appear on the same view.
        this.secondLabelValue = pickerLabelValueView1;
    }

    /**
     * A public, nullable field that nothing in this class reads or writes.
     */
    @Nullable
    public Product product;

    // Generated-style factories for layout view_pl_infos_list.
    public static ProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With a non-null root and attachToRoot true, the inflated view is added to root; with a
        // null root, attachToRoot has no effect.
        return ViewDataBinding.<ProductDetailBinding>inflateInternal(inflater, R.layout.view_pl_infos_list, root, attachToRoot, component);
    }

    public static ProductDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProductDetailBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates detached, with no parent, so the caller must add the root view itself.
        return ViewDataBinding.<ProductDetailBinding>inflateInternal(inflater, R.layout.view_pl_infos_list, null, false, component);
    }

    public static ProductDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductDetailBinding bind(View view, Object component) {
        // The cast throws if the library returns a binding of a different type for this view.
        return (ProductDetailBinding) ViewDataBinding.bind(component, view, R.layout.view_pl_infos_list);
    }

    /** llQuantityControls: the generated name of container, for callers written against the layout ids. */
    public LinearLayoutCompat getLlQuantityControls() {
        // Returns the same object held by container, so both names refer to one
        // LinearLayoutCompat.
        return container;
    }
}
