/*
 * Binds a SaleOrderForInfo to an order header made of created-date and number labels, a customer
 * block shown through one included customer-picker binding, and a delivery-address card with a
 * second one. The static tables tell mapBindings where the two included layouts and one id-only
 * view sit among nine slots. invalidateAll and hasPendingBindings cascade to both child bindings,
 * and executeBindings writes this binding's views and then flushes both children. A null item
 * hides the whole layout, and a missing delivery customer hides the address card.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;

import app.customer.ReminderBindingBase;
import app.util.DateFormatType;
import app.util.DateUtils;
import lt.evtaro.dagosmanager.R;
import lt.evtaro.datalib.models.dgs.customer.CustomerWithAddressDbView;
import lt.evtaro.datalib.models.dgs.orders.SaleOrderForInfo;
import lt.evtaro.presentationlib.views.PickerLabelValueView;
import lt.evtaro.presentationlib.views.PickerTextView;

public class SaleOrderInfoBinding extends ReminderBindingBase {

    // Included layouts

    public static final ViewDataBinding.IncludedLayouts includes =
            new ViewDataBinding.IncludedLayouts(9);
    /**
     * Views located by resource id rather than by binding tag, each mapped to its slot index.
     */
    public static final SparseIntArray  viewsWithIds = new SparseIntArray();
    static {
        // The layout in slot 3 includes item_ol_customer_info, whose binding lands in slot 6; the
        // one in slot 5 includes another copy, which lands in slot 7.
        includes.setIncludes(3
                , new String[] {"item_ol_customer_info"}
                , new int[] {6}
                , new int[] {R.layout.item_ol_customer_info});
        includes.setIncludes(5
                , new String[] {"item_ol_customer_info"}
                , new int[] {7}
                , new int[] {R.layout.item_ol_customer_info});
        viewsWithIds.put(R.id.txt_group_name, 8);
    }

    // Views

    public final ConstraintLayout rootLayout;
    public final CustomerPickerBinding customerInfo;
    public final MaterialCardView addressCard;
    public final CustomerPickerBinding addressInfo;

    // Misc
    public long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        // The parent counts as pending if its own flags are set or if either child has pending
        // work.
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }

        if (customerInfo.hasPendingBindings())
            return true;
        if (addressInfo.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }

        // Children are invalidated too, so a full refresh also rebinds both customer blocks.
        customerInfo.invalidateAll();
        addressInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public SaleOrderInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots, 0 to 8, match the IncludedLayouts size and the highest index used.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }

    private SaleOrderInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2, 1 and 8 go to the base constructor; lblDateCreated, lblNumber and item, used
        // below, are inherited rather than declared here.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[3]
                , (PickerLabelValueView) bindings[2]
                , (PickerLabelValueView) bindings[1]
                , (PickerTextView) bindings[8]
        );
        MaterialCardView cardRu = (MaterialCardView) bindings[3];
        cardRu.setTag(null);
        PickerLabelValueView amountRu = (PickerLabelValueView) bindings[2];
        amountRu.setTag(null);
        PickerLabelValueView dateRu = (PickerLabelValueView) bindings[1];
        dateRu.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.customerInfo = (CustomerPickerBinding) bindings[6];
        // Registering the included binding as contained routes the child's rebind requests through
        // this binding.
        setContainedBinding(this.customerInfo);
        this.addressCard = (MaterialCardView) bindings[4];
        this.addressCard.setTag(null);
        LinearLayoutCompat customerAddressBlock = (LinearLayoutCompat) bindings[5];
        customerAddressBlock.setTag(null);
        this.addressInfo = (CustomerPickerBinding) bindings[7];
        setContainedBinding(this.addressInfo);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String itemNumber = null;
        SaleOrderForInfo item = (SaleOrderForInfo) this.item;
        // local vars
        boolean itemIsNull = false;
        boolean itemNumberIsNull = false;
        String itemDateCreated = null;
        CustomerWithAddressDbView itemCustomerDelivery = null;
        CustomerWithAddressDbView itemCustomer = null;
        int itemIsNullViewGoneVisible = 0;
        int itemCustomerDeliveryViewVisibleGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemNumber = item.getNumber();
                itemCustomerDelivery = item.getCustomerDelivery();
                itemCustomer = item.getCustomer();
                itemDateCreated = item.getDateCreated();
            }

            // itemIsNull drives visibility: a null item makes the root layout GONE, and any other
            // item makes it VISIBLE.
            itemIsNull = item == null;

            if ((dirtyFlags & 0x3L) != 0) {
                if (itemIsNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            itemNumberIsNull = itemNumber == null;
            boolean itemCustomerDeliveryIsNotNull = itemCustomerDelivery != null;

            // The raw created-date string is reformatted with the FULL format type before it
            // reaches the label.
            itemDateCreated = DateUtils.INSTANCE.formatDateString(itemDateCreated, DateFormatType.FULL);
            itemIsNullViewGoneVisible = itemIsNull ? View.GONE : View.VISIBLE;

            if ((dirtyFlags & 0x3L) != 0) {
                if (itemNumberIsNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemCustomerDeliveryIsNotNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // Example: an order with a delivery customer shows the address card; with a null
            // delivery customer the card is GONE and addressInfo receives null.
            itemCustomerDeliveryViewVisibleGone = itemCustomerDeliveryIsNotNull ? View.VISIBLE : View.GONE;
        }

        // an order without a number is shown as "local"
        String itemNumberText = (dirtyFlags & 0x3L) != 0 ? (itemNumberIsNull ? "local" : itemNumber) : null;
        if ((dirtyFlags & 0x3L) != 0) {
            // Each label's value is assigned before update() so the view redraws with the new
            // text.
            PickerLabelValueView dateView = (PickerLabelValueView) this.lblDateCreated;
            dateView.value = itemDateCreated;
            dateView.update();
            PickerLabelValueView numberView = (PickerLabelValueView) this.lblNumber;
            numberView.value = itemNumberText;
            numberView.update();
            this.rootLayout.setVisibility(itemIsNullViewGoneVisible);
            this.customerInfo.setCustomer(itemCustomer);
            this.addressCard.setVisibility(itemCustomerDeliveryViewVisibleGone);
            this.addressInfo.setCustomer(itemCustomerDelivery);
        }
        // Bit 0x2 is set only by invalidateAll, so the read-only setting is applied on the first
        // pass and after each full refresh, not on a plain item change.
        if ((dirtyFlags & 0x2L) != 0) {

            PickerLabelValueView dateView = (PickerLabelValueView) this.lblDateCreated;
            dateView.readOnly = true;
            dateView.update();
            PickerLabelValueView numberView = (PickerLabelValueView) this.lblNumber;
            numberView.readOnly = true;
            numberView.update();
        }
        // Both child bindings are flushed on every pass, whether or not the item changed.
        // The included binding runs through executeBindingsOn: its executePendingBindings would
        // hand back to this binding while it is executing, which only re-requests a rebind, frame
        // after frame.
        executeBindingsOn(this.customerInfo);
        executeBindingsOn(this.addressInfo);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 10 is the only one accepted; other ids return false without touching state.
        if (10 == variableId) {
            item = (SaleOrderForInfo) variable;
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
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.customerInfo.setLifecycleOwner(lifecycleOwner);
        this.addressInfo.setLifecycleOwner(lifecycleOwner);
    }
}
