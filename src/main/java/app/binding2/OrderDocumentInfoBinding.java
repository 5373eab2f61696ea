/*
 * Declares the order header's views, which the bound Impl fills, so code holding the binding
 * reaches them by name. The constructor takes them in a fixed order from the layout. It passes the
 * root and the observable-field count on to ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import lt.evtaro.datalib.models.dgs.orders.OrderDocument;
import lt.evtaro.presentationlib.views.PickerLabelValueView;
import lt.evtaro.presentationlib.views.PickerTextView;

/**
 * The views of a document's header (item_ol_sale_info): number, date and delivery customer as
 * label-value views, and the customer's name, code and address.
 */
public abstract class OrderDocumentInfoBinding extends ViewDataBinding {
    /**
     * Fixed at construction; executeBindings writes values into them on each pass.
     */
    public final PickerLabelValueView lblCustomerDelivery;
    public final PickerLabelValueView lblDocumentDate;
    public final PickerLabelValueView lblDocumentNumber;
    public final PickerTextView txtCustomerAddress;
    public final PickerTextView txtCustomerCode;
    public final PickerTextView txtCustomerName;

    /** The document shown (variable "item"). */
    public OrderDocument item;

    protected OrderDocumentInfoBinding(Object bindingComponent, View root, int localFieldCount,
            PickerLabelValueView lblCustomerDelivery, PickerLabelValueView lblDocumentDate,
            PickerLabelValueView lblDocumentNumber, PickerTextView txtCustomerAddress,
            PickerTextView txtCustomerCode, PickerTextView txtCustomerName) {
        // localFieldCount is how many observable fields the binding tracks; the Impl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.lblCustomerDelivery = lblCustomerDelivery;
        this.lblDocumentDate = lblDocumentDate;
        this.lblDocumentNumber = lblDocumentNumber;
        this.txtCustomerAddress = txtCustomerAddress;
        this.txtCustomerCode = txtCustomerCode;
        this.txtCustomerName = txtCustomerName;
    }
}
