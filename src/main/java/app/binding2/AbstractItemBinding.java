/*
 * Data-binding base for item rows that stores two fixed views plus the bound item. It has one
 * constructor per row shape: three text views, or a list view plus a picker text view.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import lt.evtaro.presentationlib.views.PickerTextView;

public abstract class AbstractItemBinding extends ViewDataBinding {
    public final View primaryView;
    public final View secondaryView;
    public Object item;
    /**
     * Only the three-text-view constructor assigns this; the other constructor leaves it null.
     */
    public Object extraView;

    public AbstractItemBinding(Object dataBindingComponent, View root, int localFieldCount,
            View primaryView, AppCompatTextView secondaryView, AppCompatTextView extraView) {
        super(dataBindingComponent, root, localFieldCount);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.extraView = extraView;
    }

    public AbstractItemBinding(Object dataBindingComponent, View root, int localFieldCount,
            RecyclerView primaryView, PickerTextView secondaryView) {
        super(dataBindingComponent, root, localFieldCount);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }

}
