/*
 * Binding base that stores the five order document views and the order they show.
 * OrderDocumentBindingImpl finds the views and writes their texts.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.datalib.models.dgs.orders.OrderDocument;
import lt.evtaro.presentationlib.views.PickerTextView;

/**
 * Shows a sale document's customer (address, code, name), date and outer id in five picker views.
 */
public abstract class OrderDocumentBinding extends ViewDataBinding {
    public final PickerTextView nameView;
    public final PickerTextView dateView;
    public final PickerTextView codeView;
    public final PickerTextView addressView;
    /**
     * Set it through setVariable with id 10 in OrderDocumentBindingImpl; a direct write sets no
     * dirty bit, so the views are not redrawn.
     */
    public OrderDocument order;
    public final PickerTextView outerIdView;

    /**
     * The integer goes to ViewDataBinding unchanged; the guideline is accepted but not kept in any
     * field.
     */
    public OrderDocumentBinding(Object object, View root, int integer, Guideline guideline, PickerTextView addressView, PickerTextView codeView, PickerTextView nameView, PickerTextView dateView, PickerTextView outerIdView) {
        super(object, root, integer);
        this.addressView = addressView;
        this.codeView = codeView;
        this.nameView = nameView;
        this.dateView = dateView;
        this.outerIdView = outerIdView;
    }
}
