/*
 * Binds a layout whose root is itself a PickerTextView to a ModelBase and shows the model's name
 * through BindingAdapters.setTextOrInvisible. setVariable with id 10 stores the item and sets bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings applies the name when either bit is
 * present.
 */
package ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.binding2.AbstractCardBinding;
import lt.evtaro.dagosmanager.R;
import lt.evtaro.datalib.models.dgs.ModelBase;
import lt.evtaro.presentationlib.views.PickerTextView;

public class ModelTextBinding extends AbstractCardBinding  {

    public ModelTextBinding(DataBindingComponent bindingComponent, View root) {
        // There is one slot: the root view is the text view, so bindings[0] becomes iconView in
        // the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));

    }
    private ModelTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PickerTextView) bindings[0]
        );
        ((PickerTextView) this.iconView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones start flags with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override
    public boolean setVariable(int variable, Object variableValue) {

        // Id 10 is the only variable. Other ids return false without touching the item or the
        // flags.
        if (10 == variable) {
            this.item = (ModelBase) variableValue;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            requestRebind();
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared before the item is read, so a setVariable arriving during this
            // pass sets bit 0x1 again and causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemName = null;
        ModelBase item = (ModelBase) this.item;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves itemName null, and that null is still passed to
                // setTextOrInvisible.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setTextOrInvisible((PickerTextView) this.iconView, itemName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
