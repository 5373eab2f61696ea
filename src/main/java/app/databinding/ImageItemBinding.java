/*
 * Binds a FileReference to the preview image of an image item layout. setVariable stores the
 * reference under variable id 10 and sets dirty bit 1, and invalidateAll sets bit 2.
 * executeBindings clears the flags under the lock. If either bit was set, it then passes the
 * reference's uriString to BindingAdapters.setImagePath, or null when the reference is null.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.customer.CameraPreviewBindingBase;
import files.FileReference;

import lt.evtaro.dagosmanager.R;

public class ImageItemBinding extends CameraPreviewBindingBase {
    public long dirtyFlags = -1L;

    public ImageItemBinding(DataBindingComponent component, View view) {
        // Two slots: index 0 is the ConstraintLayout root and index 1 the preview image passed to
        // the base class.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, null, null));
    }

    // The views are looked up once and handed to the real constructor.
    private ImageItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (AppCompatImageView) bindings[1]);
        ((AppCompatImageView) this.preview).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id is refused by returning false, leaving caption unchanged.
        if (10 == variableId) {
            this.caption = (FileReference) variable;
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
        String imagePath;
        synchronized (this) {
            flags = this.dirtyFlags;
            // Flags are copied and reset inside the lock, so changes made while binding set new
            // bits for the next pass.
            this.dirtyFlags = 0;
        }
        FileReference fileReference = (FileReference) this.caption;
        // Mask 3 covers both bits; for example, after setVariable alone flags is 1 and the new
        // path is applied.
        if ((flags & 3) == 0 || fileReference == null) {
            imagePath = null;
        } else {
            imagePath = fileReference.uriString;
        }
        if ((flags & 3) != 0) {
            BindingAdapters.setImagePath((AppCompatImageView) this.preview, imagePath);
        }
    }
}
