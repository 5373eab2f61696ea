/*
 * Shows a thumbnail and a loading spinner for an observable FileInfoViewModel. setStatus registers
 * the model in observer slot 0. onFieldChange maps its property changes to dirty bits: field 0 to
 * bit 1, field 15 to bit 2 and field 12 to bit 4, while invalidateAll uses bit 8. executeBindings
 * reads the model's state, then refreshes the icon for bits 1, 2 or 8 and the progress bar for
 * bits 1, 4 or 8.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.io.File;

import adapters.BindingAdapters;
import app.gallery.FileInfoViewModel;
import app.state.Result;
import base.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;

import lt.evtaro.dagosmanager.R;

public class ThumbnailBinding extends StatusBindingBase {
    public long dirtyFlags = -1L;

    public ThumbnailBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }

    // The views are looked up once and handed to the real constructor.
    private ThumbnailBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Passes 1 as the local field count because one observable, the status model, is watched.
        super(component, view, 1, (AppCompatImageView) bindings[1], (ContentLoadingProgressBar) bindings[2]);
        this.statusIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        FileInfoViewModel fileInfoViewModel = (FileInfoViewModel) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 15) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 12) {
            return false;
        } else {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (10 == variableId) {
            setStatus((FileInfoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setStatus(FileInfoViewModel fileInfoViewModel) {
        // Moves the change listener from any previous model to this one so that its property
        // changes reach onFieldChange.
        updateRegistration(0, fileInfoViewModel);
        this.status = fileInfoViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough: it falls in both masks 11 and 13, so the next pass refreshes
            // the icon and the progress bar.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        Result<String> result = null;
        FileInfoViewModel fileInfoViewModel = this.status;
        boolean loading = false;
        if ((15 & flags) != 0) {
            // Mask 11 is bits 1, 2 and 8, and mask 13 is bits 1, 4 and 8; for example, a field 15
            // change leaves flags at 2, so only the icon is refreshed and the progress bar is not
            // touched.
            if ((flags & 11) != 0 && fileInfoViewModel != null) {
                result = fileInfoViewModel.state;
            }
            if ((flags & 13) != 0 && fileInfoViewModel != null) {
                // A null model leaves loading false, as does any state that is not Result.Loading.
                loading = fileInfoViewModel.state instanceof Result.Loading;
            }
        }
        if ((flags & 11) != 0) {
            AppCompatImageView imageView = this.statusIcon;
            Intrinsics.checkNotNullParameter(imageView, "view");
            // Show the cached image, or a placeholder when it is missing or blank.
            if (result != null && (result instanceof Result.Success)) {
                String fileName = (String) ((Result.Success) result).data;
                // checkNotNullParameter throws if a Success carries null data.
                Intrinsics.checkNotNullParameter(fileName, "fileName");
                File cacheDir = AppContextHolder.getContext().getCacheDir();
                Intrinsics.checkNotNullExpressionValue(cacheDir, "getCacheDir()");
                Bitmap bitmap = BitmapFactory.decodeFile(cacheDir.getPath() + "/" + fileName);
                // A freshly created bitmap of the same size and config has every pixel zero, so
                // sameAs matches a decoded image that is entirely transparent.
                if (bitmap == null || bitmap.sameAs(Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig()))) {
                    imageView.setImageResource(R.drawable.ic_broken_image);
                } else {
                    imageView.setImageBitmap(bitmap);
                }
            } else {
                // Any result that is not Success, or a missing model, shows the broken-image
                // drawable.
                imageView.setImageResource(R.drawable.ic_broken_image);
            }
        }
        if ((flags & 13) != 0) {
            BindingAdapters.setProgressVisible(this.progressBar, loading);
        }
    }
}
