package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.datalib.models.dgs.orders.OrderDocument;
import lt.evtaro.presentationlib.views.PickerTextView;

/**
 * Shows an order's number, customer, date and total in five picker views.
 */
public abstract class OrderDocumentBinding extends ViewDataBinding {
    public final PickerTextView cityView;
    public final PickerTextView dateView;
    public final PickerTextView nameView;
    public final PickerTextView numberView;
    public OrderDocument order;
    public final PickerTextView totalView;

    /**
     * The guideline is accepted but not stored.
     */
    public OrderDocumentBinding(Object object, View root, int integer, Guideline guideline, PickerTextView numberView, PickerTextView nameView, PickerTextView cityView, PickerTextView dateView, PickerTextView totalView) {
        super(object, root, integer);
        this.numberView = numberView;
        this.nameView = nameView;
        this.cityView = cityView;
        this.dateView = dateView;
        this.totalView = totalView;
    }
}
