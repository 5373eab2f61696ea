/*
 * Renders one ProductForList as a row of five text views: code, barcode, group name, name and a
 * formatted price. setProduct, or setVariable with id 10, stores the product, sets dirty bit 1 and
 * requests a rebind, while invalidateAll sets bit 2. executeBindings takes and clears the bits
 * under the lock, reads the product's fields, rounds the price to at most two decimals with
 * trailing zeros dropped, and writes all five views when either bit was set.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.math.BigDecimal;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.datalib.models.dgs.ModelBase;
import lt.evtaro.datalib.models.dgs.products.ProductForList;
import lt.evtaro.presentationlib.views.PickerTextView;

import kotlin.jvm.internal.Intrinsics;

public class ProductListItemBinding extends ProductListBinding {

    /**
     * Maps the guideline's id to index 6, the last of the seven slots.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.guideline, 6);
    }

    public long mDirtyFlags = -1L;

    public ProductListItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Creates seven slots: 0 is the root ConstraintLayout, 1 to 5 are the text views and 6 is
        // the guideline.
        this(component, view, ViewDataBinding.mapBindings(
                component,
                view,
                7,
                null,
                viewsWithIds));
    }

    private ProductListItemBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (Guideline) objects[6],
                (PickerTextView) objects[1],
                (PickerTextView) objects[5],
                (PickerTextView) objects[3],
                (PickerTextView) objects[2],
                (PickerTextView) objects[4]);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.nameView.setTag(null);
        this.priceView.setTag(null);
        this.stockView.setTag(null);
        this.unitView.setTag(null);
        this.totalView.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object product) {
        boolean variableSet = true;
        // Id 10 is the only variable; other ids return false without touching the product.
        if (10 == variableId) {
            setProduct((ProductForList) product);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // A product set after this clear marks the binding dirty again, so the next pass picks
            // it up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ProductForList product = this.product;
        String barcode = null;
        Double price = null;
        String name = null;
        ModelBase group = null;
        String code = null;
        String formattedPrice = null;
        String groupName = null;
        long changed = 3 & dirtyFlags;
        if ((dirtyFlags & 3) != 0) {
            if (product != null) {
                barcode = product.getBarcode();
                price = product.getPrice();
                name = product.getName();
                group = product.getGroup();
                code = product.getCode();
            }
            // safeUnbox turns a null price into 0.0, so a product without a price, or a null
            // product, shows "0".
            double value = ViewDataBinding.safeUnbox(price);
            if (group != null) {
                // A product without a group leaves groupName null.
                groupName = group.getName();
            }
            // at most two decimals, trailing zeros dropped
            if (value == 0.0) {
                formattedPrice = BigDecimal.ZERO.toPlainString();
                Intrinsics.checkNotNullExpressionValue(formattedPrice, "BigDecimal.ZERO.toPlainString()");
            } else {
                BigDecimal decimal = BigDecimal.valueOf(value);
                Intrinsics.checkNotNullExpressionValue(decimal, "BigDecimal.valueOf(value)");
                // The 4 is ROUND_HALF_UP's constant value. For example, 12.345 becomes 12.35, 10.5
                // becomes 10.50 and then 10.5 after stripping, and 10.0 becomes 10.00, strips to
                // 1E+1, and prints as "10" through toPlainString.
                BigDecimal rounded = decimal.setScale(2, 4);
                Intrinsics.checkNotNullExpressionValue(rounded, "bd.setScale(decPoints, BigDecimal.ROUND_HALF_UP)");
                formattedPrice = rounded.stripTrailingZeros().toPlainString();
                Intrinsics.checkNotNullExpressionValue(formattedPrice, "bd.stripTrailingZeros().toPlainString()");
            }
        }

        if (changed != 0) {
            // In slot order, nameView gets the code, priceView the barcode, stockView the group
            // name, unitView the name and totalView the formatted price.
            this.nameView.setTextOrHide(code);
            this.priceView.setTextOrHide(barcode);
            // Only the group name uses setTextOrInvisible; the other four views use setTextOrHide.
            this.stockView.setTextOrInvisible(groupName);
            this.unitView.setTextOrHide(name);
            this.totalView.setTextOrHide(formattedPrice);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setProduct(@Nullable ProductForList product) {
        this.product = product;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);

        requestRebind();
    }
}
