package binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.datalib.models.dgs.products.ProductForList;
import lt.evtaro.presentationlib.views.PickerTextView;

/**
 * Base for a product list row with five text views; the guideline is only needed in the layout and
 * is not kept.
 */
public abstract class ProductListBinding extends ViewDataBinding {

    public ProductForList product;

    public final PickerTextView nameView;

    public final PickerTextView priceView;

    public final PickerTextView stockView;

    public final PickerTextView unitView;

    public final PickerTextView totalView;

    /**
     * The constructor order is name, price, stock, unit, total; subclasses must pass views in that
     * order.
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

    /**
     * Implementations store the product, mark it dirty and request a rebind.
     */
    public abstract void setProduct(@Nullable ProductForList product);
}
