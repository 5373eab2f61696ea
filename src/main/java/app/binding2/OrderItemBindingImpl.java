/*
 * Shows one sale order line in the views declared by DebtBindingBase: the product's name, code and
 * description, plus the line's price, quantity and measure unit. It reuses that class's debt field
 * to hold the SaleOrderItemForList. setVariable with id 10 stores the item, sets dirty bit 1 and
 * requests a rebind; invalidateAll sets bit 2. executeBindings takes and clears the mask under the
 * lock and reads the item and product with null checks. It turns price and quantity into text
 * rounded half up to two decimals and writes the six views when bit 1 or 2 was set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.customer.DebtBindingBase;

import java.math.BigDecimal;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.datalib.models.dgs.orders.SaleOrderItemForList;
import lt.evtaro.datalib.models.dgs.products.sync.ProductSync;
import lt.evtaro.presentationlib.views.PickerTextView;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class OrderItemBindingImpl extends DebtBindingBase {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Only the two guidelines are found by id, at slots 7 and 8; the six text views fill slots
        // 1 to 6.
        sparseIntArray.put(R.id.guideline_qty, 7);
        VIEWS_WITH_IDS.put(R.id.guideline_price, 8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (10 != variableId) {
            return false;
        }
        // The cast throws ClassCastException before any state changes if the value is not a
        // SaleOrderItemForList, which executeBindings relies on.
        this.debt = (SaleOrderItemForList) variable;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // debt is declared in DebtBindingBase; this cast matches the type setVariable stores
        // there.
        SaleOrderItemForList documentItem = (SaleOrderItemForList) this.debt;
        long itemChanged = dirtyFlags2 & 3;
        // Only productName starts as null here. The branch for a missing product leaves it null,
        // while the other texts are set in each branch.
        String productName = null;
        String productDescription;
        String measureUnit;
        String priceText;
        String quantityText;
        String productCode;
        if (itemChanged != 0) {
            ProductSync productSync;
            double rPrice;
            Double quantity;
            if (documentItem != null) {
                productSync = documentItem.getProduct();
                rPrice = documentItem.getPrice();
                quantity = documentItem.getQuantity();
            } else {
                quantity = null;
                productSync = null;
                // A missing item gives a price of 0.0, so priceText becomes "0" rather than null.
                rPrice = 0.0;
            }
            if (productSync != null) {
                productCode = productSync.getCode();
                productDescription = productSync.getDescription();
                productName = productSync.getName();
                measureUnit = productSync.getMeasureUnit();
            } else {
                measureUnit = null;
                productDescription = null;
                productCode = null;
            }
            // Amounts are rounded half up to two decimals and shown without trailing zeros
            String priceMessage;
            // Zero skips rounding and yields the text "0".
            if (rPrice == 0.0) {
                priceText = BigDecimal.ZERO.toPlainString();
                priceMessage = "BigDecimal.ZERO.toPlainString()";
            } else {
                // Worked examples: 12.345 becomes 12.35; 3.1 becomes 3.10 and then 3.1; 100.0
                // becomes 100.00, strips to 1E+2, and toPlainString prints it as 100.
                BigDecimal decimal = BigDecimal.valueOf(rPrice);
                Intrinsics.checkNotNullExpressionValue(decimal, "BigDecimal.valueOf(value)");
                // The 4 is BigDecimal's ROUND_HALF_UP mode, as the message on the next line
                // states.
                BigDecimal rounded = decimal.setScale(2, 4);
                Intrinsics.checkNotNullExpressionValue(rounded, "bd.setScale(decPoints, BigDecimal.ROUND_HALF_UP)");
                priceText = rounded.stripTrailingZeros().toPlainString();
                priceMessage = "bd.stripTrailingZeros().toPlainString()";
            }
            // checkNotNullExpressionValue throws NullPointerException with the given message if
            // the text were null; both branches produce a non-null string.
            Intrinsics.checkNotNullExpressionValue(priceText, priceMessage);
            // safeUnbox turns a null quantity into 0.0, which the zero branch below shows as "0".
            double quantityValue = ViewDataBinding.safeUnbox(quantity);
            String quantityMessage;
            if (quantityValue == 0.0) {
                quantityText = BigDecimal.ZERO.toPlainString();
                quantityMessage = "BigDecimal.ZERO.toPlainString()";
            } else {
                BigDecimal decimal = BigDecimal.valueOf(quantityValue);
                Intrinsics.checkNotNullExpressionValue(decimal, "BigDecimal.valueOf(value)");
                BigDecimal rounded = decimal.setScale(2, 4);
                Intrinsics.checkNotNullExpressionValue(rounded, "bd.setScale(decPoints, BigDecimal.ROUND_HALF_UP)");
                // Same rounding as the price: a quantity of 7.0 shows as 7 and 1.236 as 1.24.
                quantityText = rounded.stripTrailingZeros().toPlainString();
                quantityMessage = "bd.stripTrailingZeros().toPlainString()";
            }
            Intrinsics.checkNotNullExpressionValue(quantityText, quantityMessage);
        } else {
            // These nulls are never written, because the view updates below run only under the
            // same test.
            productCode = null;
            quantityText = null;
            measureUnit = null;
            priceText = null;
            productDescription = null;
        }
        if (itemChanged != 0) {
            // Text goes to the DebtBindingBase views by their names there: product name to
            // statusIcon, code to amountView, description to documentView, price to dateView,
            // quantity to paymentView, unit to daysView.
            TextViewBindingAdapter.setText((AppCompatTextView) this.statusIcon, productName);
            this.amountView.setTextOrHide(productCode);
            TextViewBindingAdapter.setText((AppCompatTextView) this.documentView, productDescription);
            this.dateView.setTextOrHide(priceText);
            this.paymentView.setTextOrHide(quantityText);
            this.daysView.setTextOrHide(measureUnit);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 2, which passes the & 3 test in executeBindings, so the next pass
            // rewrites all six views.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public OrderItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEWS_WITH_IDS));
    }

    // Takes the views mapped once so they can be handed to the super constructor
    private OrderItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Guideline slots 8 and 7 go first, followed by the text views from slots 1, 6, 2, 5, 3
        // and 4, in the order DebtBindingBase's constructor takes them.
        super(bindingComponent, root, 0, (Guideline) bindings[8], (Guideline) bindings[7], (AppCompatTextView) bindings[1], (PickerTextView) bindings[6], (AppCompatTextView) bindings[2], (PickerTextView) bindings[5], (PickerTextView) bindings[3], (PickerTextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((AppCompatTextView) this.statusIcon).setTag(null);
        this.amountView.setTag(null);
        ((AppCompatTextView) this.documentView).setTag(null);
        this.dateView.setTag(null);
        this.paymentView.setTag(null);
        this.daysView.setTag(null);
        // Registers this binding on the root view so it can be found again from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
}
