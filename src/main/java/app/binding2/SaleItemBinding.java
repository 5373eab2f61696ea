/*
 * Binds a SaleItem to a row of three text views: the item code, the item name, and a one-line
 * summary of quantity, price and total. setVariable stores the item and sets a dirty bit, and
 * invalidateAll sets another. executeBindings reads and clears those bits under this binding's
 * lock, then recomputes every text when either bit is set. Every flag read and write is
 * synchronized on this binding.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import lt.evtaro.dagosmanager.R;
import lt.evtaro.datalib.models.dgs.items.ActiveDocument;
import lt.evtaro.datalib.models.dgs.items.SaleItem;
import lt.evtaro.datalib.models.dgs.products.Pricing;
import text.StringFormatter;
import utils.StringUtils;

public class SaleItemBinding extends AbstractItemBinding {

    // Misc
    public long dirtyFlags = -1L;

    public SaleItemBinding(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings collects four views from the layout into slots 0 to 3, with no included
        // layouts and no id-only views.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 4, null, null));
    }

    private SaleItemBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
        );
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        rootLayout.setTag(null);
        AppCompatTextView aTVDescription = (AppCompatTextView) bindings[1];
        aTVDescription.setTag(null);
        AppCompatTextView aTVPrice = (AppCompatTextView) bindings[2];
        aTVPrice.setTag(null);
        AppCompatTextView aTVTotal = (AppCompatTextView) bindings[3];
        aTVTotal.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding, where it can be looked up
        // from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted; any other id leaves state alone and returns false.
        if (10 == variableId) {
            item = (SaleItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);

            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a setVariable that arrives
            // during the pass sets a fresh bit and schedules a new pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SaleItem item = (SaleItem) this.item;
        // local vars
        double itemTotal = 0;
        String itemCode = null;
        String itemName = null;
        String itemSummary = null;
        // Mask 0x3 covers both the item-changed bit 0x1 and the invalidate-all bit 0x2, so either
        // a new item or a full refresh recomputes all three texts.
        if ((dirtyFlags & 0x3L) != 0) {
            ActiveDocument itemActiveDocument = null;
            Pricing itemPricing = null;
            String itemUnit = null;
            if (item != null) {
                itemActiveDocument = item.getActiveDocument();
                itemTotal = item.getTotal();
                itemPricing = item.getPricing();
                itemUnit = item.getUnit();
                itemCode = item.getCode();
                itemName = item.getName();
            }

            // A null item, document or pricing leaves these boxed values null; safeUnbox turns
            // null into 0, so the quantity and price are formatted from 0 rather than throwing.
            Double itemActiveDocumentQuantity = itemActiveDocument != null ? itemActiveDocument.getQuantity() : null;
            String itemTotalText = StringUtils.formatDecimal(itemTotal, 2);

            String itemPricingCurrency = null;
            Double itemPricingFinalPrice = null;
            if (itemPricing != null) {
                itemPricingCurrency = itemPricing.getCurrency();
                itemPricingFinalPrice = itemPricing.getFinalPrice();
            }

            double itemActiveDocumentQuantityD = ViewDataBinding.safeUnbox(itemActiveDocumentQuantity);
            double itemPricingFinalPriceD = ViewDataBinding.safeUnbox(itemPricingFinalPrice);
            String itemQuantityText = StringUtils.formatDecimal(itemActiveDocumentQuantityD, 2);
            String itemPriceText = StringUtils.formatDecimal(itemPricingFinalPriceD, 2);
            // "<quantity> <unit> * <price> <currency> = <total> <currency>"
            itemSummary = StringFormatter.concat(StringFormatter.concat(StringFormatter.concat(StringFormatter.concat(
                    StringFormatter.concat(StringFormatter.concat(StringFormatter.concat(StringFormatter.concat(
                    StringFormatter.concat(StringFormatter.concat(itemQuantityText, " "), itemUnit), " * "),
                    itemPriceText), " "), itemPricingCurrency), " = "), itemTotalText), " "), itemPricingCurrency);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText((AppCompatTextView) this.primaryView, itemCode);
            TextViewBindingAdapter.setText((AppCompatTextView) this.secondaryView, itemName);
            TextViewBindingAdapter.setText((AppCompatTextView) this.extraView, itemSummary);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops a pending 0x1, which does no harm because 0x2
            // alone still passes the 0x3 mask in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed to the base is 0,
        // so field changes never trigger a rebind.
        return false;
    }

}
