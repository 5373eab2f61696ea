/*
 * Binds the iconed-text card layout, a MaterialCardView root with an icon and a value
 * PickerTextView, without any data variables. The constructor fills the parent's card, icon and
 * valueText fields from the slot array. executeBindings has nothing to bind and only clears the
 * pending flag.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.presentationlib.views.PickerTextView;

public class IconValueBinding extends MaterialCardBinding  {

    /**
     * iv_icon fills slot 1 and txt_value fills slot 2; slot 0 is the root card itself.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.txt_value, 2);
    }

    public long dirtyFlags = -1L;

    public IconValueBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private IconValueBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The root is passed to the parent as card, so its tag is cleared through that field
        // rather than through a cast of slot 0.
        super(bindingComponent, view, 0,
                (MaterialCardView) bindings[0],
                (AppCompatImageView) bindings[1],
                (PickerTextView) bindings[2]);

        this.card.setTag(null);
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
        // Nothing is observed, so field changes never dirty this binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is accepted.
        return true;
    }
}
