/*
 * Binds the label/value layout: a ConstraintLayout root with a guideline, an outline view and two
 * PickerTextViews for title and value. It declares no variables. The only work in executeBindings
 * is applying a size of 10f to both text views, and that happens only while a full invalidation is
 * pending.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.presentationlib.views.PickerTextView;
import adapters.BindingAdapters;

public class GuidelineOutlineBinding extends TwoValueBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The guideline goes to slot 3 and the outline to slot 4; slots 1 and 2 hold the title and
        // value views, which are not listed here.
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.vw_outline, 4);
    }

    public long dirtyFlags = -1L;

    public GuidelineOutlineBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private GuidelineOutlineBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0,
                (Guideline) bindings[3],
                (PickerTextView) bindings[1],
                (PickerTextView) bindings[2],
                (View) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long _dirtyFlags = 0L;
        synchronized (this) {
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Bit 0x1 is set only by invalidateAll. For example, the constructor leaves dirtyFlags at
        // 1, so the first pass copies 1, clears the field to 0, and 1 & 0x1 is nonzero, so both
        // sizes are applied. A second pass without a new invalidation finds 0 and does nothing.
        if ((_dirtyFlags & 0x1L) != 0L) {

            PickerTextView titleView;
            titleView = this.titleView;
            BindingAdapters.applySize(titleView, 10f);
            PickerTextView titleView1;
            titleView1 = this.valueView;
            BindingAdapters.applySize(titleView1, 10f);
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
