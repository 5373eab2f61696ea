/*
 * Abstract binding for item_pl_product that holds the bound ProductForList and five text views.
 * The concrete subclass implements setProduct and decides which product value each view shows.
 * Static factories inflate or bind the layout through the data binding library, and the overloads
 * without a component argument forward DataBindingUtil's default component.
 */
package binding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.datalib.models.dgs.products.ProductForList;
import lt.evtaro.presentationlib.views.PickerTextView;

public abstract class ProductListBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setProduct and read in its executeBindings. A null product shows
     * the price as "0" and passes null to every other view.
     */
    public ProductForList product;

    public final PickerTextView nameView;

    public final PickerTextView priceView;

    public final PickerTextView stockView;

    public final PickerTextView unitView;

    public final PickerTextView totalView;

    /**
     * Parameters are the guideline followed by five text views. The subclass passes slots 1, 5, 3,
     * 2 and 4 in that order, so the field names do not follow slot numbers.
     */
    public ProductListBinding(Object bindingComponent, View view, int localFieldCount,
                                 Guideline guideline,
                                 PickerTextView nameView, PickerTextView priceView, PickerTextView stockView, PickerTextView unitView, PickerTextView totalView) {
        super(bindingComponent, view, localFieldCount);
        this.nameView = nameView;
        this.priceView = priceView;
        this.stockView = stockView;
        this.unitView = unitView;
        this.totalView = totalView;
    }

    public abstract void setProduct(@Nullable ProductForList product);

    // Generated-style factories for layout item_pl_product.
    public static ProductListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProductListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With a non-null root and attachToRoot true, the view is added to root; otherwise root,
        // when given, only supplies layout parameters.
        return ViewDataBinding.<ProductListBinding>inflateInternal(inflater, R.layout.item_pl_product, root, attachToRoot, component);
    }

    public static ProductListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ProductListBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attachment; adding the view to a hierarchy is left to the
        // caller.
        return ViewDataBinding.<ProductListBinding>inflateInternal(inflater, R.layout.item_pl_product, null, false, component);
    }

    public static ProductListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ProductListBinding bind(View view, Object component) {
        // The cast throws if the view's binding is not a ProductListBinding.
        return (ProductListBinding) ViewDataBinding.bind(component, view, R.layout.item_pl_product);
    }
}
