/*
 * Binds a card layout holding a group-name PickerTextView and an inputs LinearLayout, with no data
 * variables. The constructor maps the views by id into a slot array, hands them to the parent,
 * attaches itself to the root and requests a first rebind. After that, executeBindings only clears
 * the dirty flag, so the binding works as a typed view holder.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.presentationlib.views.PickerTextView;

public class CardPickerBinding extends PickerTextLayoutBinding  {

    /**
     * Slot 0 is the root; txt_group_name goes to slot 1 and ll_inputs to slot 2, so mapBindings
     * needs three slots in all.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_group_name, 1);
        sViewsWithIds.put(R.id.ll_inputs, 2);
    }

    /**
     * Nonzero means a rebind is pending; the constructor's invalidateAll replaces the starting -1
     * with 1.
     */
    public long dirtyFlags = -1L;

    public CardPickerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private CardPickerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (LinearLayout) bindings[2],
                (PickerTextView) bindings[1]);
        ((CardView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is accepted.
        return true;
    }
}
