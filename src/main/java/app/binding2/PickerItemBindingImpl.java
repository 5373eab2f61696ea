/*
 * Binds the quantity dialog and forwards its product to an included item_pl_product row, keeping
 * the two bindings in step. mapBindings fills six slots: 0 the root, 1 the frame holding the
 * include, 2 the quantity input, 3 the included ProductListBinding, and 4 and 5 the buttons.
 * setProduct sets dirty bit 1, and invalidateAll sets bit 2 and also invalidates the child.
 * executeBindings sets up the input and frame only on bit 2, passes the product to the child on
 * either bit, then runs the child's pending work.
 */
package app.binding2;

import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import binding.ProductListBinding;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.datalib.models.dgs.products.ProductForList;
import lt.evtaro.presentationlib.views.PickerTextInput;

import adapters.BindingAdapters;

public class PickerItemBindingImpl extends PickerItemBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final FrameLayout frame;
    public final ProductListBinding itemPlProduct;
    public long dirtyFlags = -1L;

    static {
        // Six slots in total; the include named item_pl_product sits inside slot 1, and its
        // binding is placed at slot 3.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES = includes;
        includes.setIncludes(1, new String[]{"item_pl_product"}, new int[]{3}, new int[]{R.layout.item_pl_product});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // The buttons are found by id at slots 4 and 5; slots 1 and 2 come from the layout's
        // binding tags.
        sparseIntArray.put(R.id.btn_less, 4);
        VIEWS_WITH_IDS.put(R.id.btn_more, 5);
    }

    public PickerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    // Takes the views mapped once so they can be handed to the super constructor
    private PickerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (btn_less) becomes removeButton and slot 5 (btn_more) becomes addButton.
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[4], (AppCompatImageButton) bindings[5], (PickerTextInput) bindings[2]);
        this.quantityInput.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        FrameLayout frameLayout = (FrameLayout) bindings[1];
        this.frame = frameLayout;
        frameLayout.setTag(null);
        ProductListBinding productListBinding = (ProductListBinding) bindings[3];
        this.itemPlProduct = productListBinding;
        // Registers the included binding as contained in this one when mapBindings found it.
        if (productListBinding != null) {
            setContainedBinding(productListBinding);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductForList product2 = this.product;
        long productChanged = dirtyFlags2 & 3;
        // Bit 2 is set only by invalidateAll, so this setup repeats after each full invalidation
        // but not on a plain product change.
        if ((dirtyFlags2 & 2) != 0) {
            BindingAdapters.setTitle(this.quantityInput, this.quantityInput.getResources().getString(R.string.title_quantity));
            // A decimal number keyboard: number class with the decimal flag
            BindingAdapters.setInputType(this.quantityInput, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            BindingAdapters.hideView(this.frame);
        }
        if (productChanged != 0) {
            // Also passes null, so clearing the product here clears it in the included row.
            this.itemPlProduct.setProduct(product2);
        }
        // Always lets the included row run its own pending updates after this one.
        // The included binding runs through executeBindingsOn: its executePendingBindings would
        // hand back to this binding while it is executing, which only re-requests a rebind, frame
        // after frame.
        executeBindingsOn(this.itemPlProduct);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included row counts as pending here too, so a caller waiting on this
        // binding also waits for the row.
        if (this.itemPlProduct.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        // Invalidating the child as well makes the next pass redraw the included row fully, not
        // just forward the product.
        this.itemPlProduct.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included row gets the same owner, so any lifecycle-aware data in it follows this
        // binding's owner.
        this.itemPlProduct.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 10 is accepted; any other id returns false without touching state.
        if (10 != variableId) {
            return false;
        }
        setProduct((ProductForList) variable);
        return true;
    }

    @Override
    public void setProduct(ProductForList Product) {
        // The field is written before the flag is set under the lock, so a pass that sees bit 1
        // also reads the new product.
        this.product = Product;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
}
