/*
 * Binds a FileReference item to a row holding an icon and a PickerTextView. setVariable stores the
 * item under id 10 and marks bit 1, and invalidateAll marks bit 2. executeBindings turns the item
 * into an image path for the icon and a visibility for the picker. With an item, the icon gets its
 * uriString and the picker is set to View.GONE (8). Without one, the icon gets null and the picker
 * is View.VISIBLE (0).
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import files.FileReference;
import ui.binding.ObjectBinding;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.presentationlib.views.PickerTextView;

public class PickerItemBinding extends ObjectBinding {
    public final AppCompatImageView iconView;
    public final PickerTextView pickerView;
    /**
     * Bit 1 means the item changed and bit 2 means a full rebind was requested; -1 keeps a rebind
     * pending until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public PickerItemBinding(DataBindingComponent component, View view) {
        // Three slots: the ConstraintLayout root, the icon and the picker, in that order.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    // The views are looked up once and handed to the real constructor.
    private PickerItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        this.pickerView = (PickerTextView) bindings[2];
        this.pickerView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (10 == variableId) {
            this.item = (FileReference) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(10);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        int visibility;
        String imagePath;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FileReference fileReference = (FileReference) this.item;
        // Only bits 1 and 2 decide whether the views are touched; for example, flags 2 from
        // invalidateAll with a null item gives path null and visibility 0.
        long changed = flags & 3;
        int computedVisibility = 0;
        if (changed != 0) {
            boolean isNull = fileReference == null;
            if (changed != 0) {
                // Marks bit 8 for a null item or bit 4 otherwise; only the low two bits are
                // checked when the views are updated.
                flags |= isNull ? 8 : 4;
            }
            String fileName = fileReference == null ? null : fileReference.uriString;
            // The picker is hidden once an item is bound.
            if (!isNull) {
                computedVisibility = 8;
            }
            visibility = computedVisibility;
            imagePath = fileName;
        } else {
            visibility = 0;
            imagePath = null;
        }
        if ((flags & 3) != 0) {
            BindingAdapters.setImagePath(this.iconView, imagePath);
            this.pickerView.setVisibility(visibility);
        }
    }
}
