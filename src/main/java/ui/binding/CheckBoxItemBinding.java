/*
 * Binds one CheckableModel to a single MaterialCheckBox that is the layout's root. setVariable
 * stores the item and marks bit 0x1. executeBindings then copies item.checked and item.color into
 * the box. The first full pass (0x2) also fades the background and installs
 * checkBoxCheckedAttrChanged, which writes taps back into item.checked. onFieldChange always
 * answers false, so changes made to the item from code show only after setVariable or
 * invalidateAll runs again.
 */
package ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.google.android.material.checkbox.MaterialCheckBox;

import adapters.BindingAdapters;
import app.input.CheckableModel;

import lt.evtaro.dagosmanager.R;

/**
 * Custom CheckBox binding class.
 */
public class CheckBoxItemBinding extends ObjectBinding {

    /**
     * The checked state is bound both ways: item.checked fills the box, and this listener writes
     * user changes back.
     */
    public final MaterialCheckBox checkBox;
    // writes the checked state back to the item
    public InverseBindingListener checkBoxCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on each user change once setListeners has installed it during the first full
            // rebind.
            boolean checked = checkBox.isChecked();
            // item
            CheckableModel item = (CheckableModel) CheckBoxItemBinding.this.item;
            // item != null
            boolean itemJavaLangObjectNull = false;


            // With a null item the user's change is not written anywhere.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                item.checked = checked;

            }
        }
    };
    public long mDirtyFlags = -1L;

    public CheckBoxItemBinding(DataBindingComponent bindingComponent, View root) {
        // There is one slot, because the root itself is the checkbox and there are no other views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private CheckBoxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.checkBox = (MaterialCheckBox) bindings[0];
        // The layout tag is cleared once matched, and the binding is stored on the root under the
        // dataBinding id.
        this.checkBox.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full rebind and is also the only time the listeners and background
            // alpha are set; 0x1 is item.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Variable id 7 is the item, stored without checking its type beyond the cast.
        if (7 == variableId) {
            this.item = (CheckableModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // notifyPropertyChanged(7) tells observers of this binding that the item changed, and
            // requestRebind then schedules executeBindings.
            notifyPropertyChanged(7);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setVariable arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CheckableModel item = (CheckableModel) this.item;
        Boolean itemCheckedGetValue = null;
        boolean itemCheckedGetValueItemCheckedBoolean = false;
        int itemColor = 0;
        // After setVariable alone the flags are 0x1, so the checked state and color are refreshed
        // but the 0x2 block is skipped; the first pass, with 0x2, runs both blocks. A null item
        // gives an unchecked box and color 0.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.checked
                itemCheckedGetValue = item.checked;
                // read item.color
                itemColor = item.color;
            }
            // safeUnbox turns a null checked value into false.
            itemCheckedGetValueItemCheckedBoolean = ViewDataBinding.safeUnbox(itemCheckedGetValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemCheckedGetValueItemCheckedBoolean);
            BindingAdapters.setCheckBoxColor(this.checkBox, itemColor);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            Drawable background = checkBox.getBackground();
            // Alpha 87 out of 255 is about 34% opacity; it is applied only on a full rebind.
            background.setAlpha(87);
            // The first argument, the checked-change listener, is null; only the inverse listener
            // is attached.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkBoxCheckedAttrChanged);
        }
    }
}
