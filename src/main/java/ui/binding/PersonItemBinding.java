/*
 * Binds a person item layout made of an avatar, a guideline and name and surname texts, with no
 * bound expressions. The constructor casts the mapped views to their types and passes them to the
 * base class. setVariable returns true without storing anything, and executeBindings only clears
 * the dirty flags.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.presentationlib.views.PickerTextView;

/**
 * Simple person information item.
 */
public class PersonItemBinding extends WifiInfoBaseBinding {

    /**
     * Places these views at slots 1 to 4 of the five-slot array from mapBindings, with slot 0 as
     * the constraint layout; the constructor casts by these numbers.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.iv_avatar, 1);
        viewIds.put(R.id.guideline, 2);
        viewIds.put(R.id.txt_name, 3);
        viewIds.put(R.id.txt_surname, 4);
    }

    public long mDirtyFlags = -1L;

    public PersonItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private PersonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No LiveData is tracked, so the local field count is 0 and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (Guideline) bindings[2], (AppCompatImageView) bindings[1],
                (PickerTextView) bindings[3], (PickerTextView) bindings[4]);
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single bit, so hasPendingBindings stays true until the first executeBindings
            // clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the bits is all a rebind does here, since no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
}
