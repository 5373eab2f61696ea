/*
 * Binds a ModelBase to two text views of an inherited input binding, showing the model's code in
 * one and its name in the other. setVariable with id 10 is the only way in: it stores the value in
 * the inherited viewModel field, sets dirty bit 1 and requests a rebind. invalidateAll sets bit 2.
 * executeBindings clears the bits under the lock and pushes both strings when either bit was set.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.TextInputBaseBinding;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.datalib.models.dgs.ModelBase;
import lt.evtaro.presentationlib.views.PickerTextView;

public class ModelBaseBinding extends TextInputBaseBinding {

    /**
     * Starts all-ones, so the binding is pending, and becomes 2 once the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ModelBaseBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(
                component,
                view,
                3,
                null,
                null));
    }

    private ModelBaseBinding(DataBindingComponent component, View view, Object[] objects) {
        // Slot 1 becomes inputLayout and slot 2 becomes inputEdit. The code casts both to
        // PickerTextView at each use.
        super(component, view, 0, (PickerTextView) objects[1], (PickerTextView) objects[2]);
        ((ConstraintLayout) objects[0]).setTag(null);
        ((PickerTextView) this.inputLayout).setTag(null);
        ((PickerTextView) this.inputEdit).setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        boolean variableSet = true;
        if (10 == variableId) {
            // This class has no typed setter, so the store, the dirty bit, the notification and
            // the rebind request happen inline here. A value that is not a ModelBase makes the
            // cast throw.
            this.viewModel = (ModelBase) viewModel;
            synchronized (this) {
                mDirtyFlags |= 1L;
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
        // Copying and clearing the bits inside the lock lets a setVariable that runs during the
        // pass mark the binding pending again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ModelBase modelBase = (ModelBase) this.viewModel;
        String name = null;
        String code = null;
        long changed = 3 & dirtyFlags;
        if ((dirtyFlags & 3) != 0) {
            // A null viewModel leaves both code and name null.
            if (modelBase != null) {
                name = modelBase.getName();
                code = modelBase.getCode();
            }
        }

        // The code goes to inputLayout and the name to inputEdit; with no model, setTextOrHide
        // receives null for both.
        if (changed != 0) {
            ((PickerTextView) this.inputLayout).setTextOrHide(code);
            ((PickerTextView) this.inputEdit).setTextOrHide(name);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
