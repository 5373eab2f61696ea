package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.datalib.models.dgs.products.ProductForList;
import lt.evtaro.presentationlib.views.PickerTextInput;

/**
 * A quantity picker row showing one product with add and remove buttons.
 */
public abstract class PickerItemBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;
    public final AppCompatImageButton addButton;
    public final AppCompatImageButton removeButton;
    public final PickerTextInput quantityInput;
    /**
     * Not final; the layout is refreshed through setProduct.
     */
    public ProductForList product;

    public PickerItemBinding(Object object, View root, int integer, AppCompatImageButton removeButton, AppCompatImageButton addButton, PickerTextInput quantityInput) {
        super(object, root, integer);
        this.removeButton = removeButton;
        this.addButton = addButton;
        this.quantityInput = quantityInput;
    }

    /**
     * Stores the product and schedules the row to rebind.
     */
    public abstract void setProduct(ProductForList productForList);
}
