package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.gallery.FileInfoViewModel;

/**
 * Binding for a status icon and progress bar driven by a FileInfoViewModel.
 */
public abstract class StatusBindingBase extends ViewDataBinding {

    public final ContentLoadingProgressBar progressBar;
    public final AppCompatImageView statusIcon;

    public FileInfoViewModel status;

    /**
     * The icon parameter comes before the progress bar, the reverse of the field order.
     */
    public StatusBindingBase(Object dataBindingComponent, View root, int localFieldCount, AppCompatImageView statusIcon, ContentLoadingProgressBar progressBar) {
        super(dataBindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.statusIcon = statusIcon;
    }

    /**
     * Accepts null, which the detail binding passes when no file info is loaded.
     */
    public abstract void  setStatus(FileInfoViewModel status);
}
