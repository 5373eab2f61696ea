/*
 * Abstract binding for layout item_iol_image that exposes a status icon and a progress bar and
 * holds the FileInfoViewModel given through setStatus. DetailBinding includes it and passes its
 * own FileInfoViewModel, possibly null, on each pass. Static factories inflate or bind the layout
 * and cast the result to this type.
 */
package app.databinding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.gallery.FileInfoViewModel;

public abstract class StatusBindingBase extends ViewDataBinding {

    public final ContentLoadingProgressBar progressBar;
    public final AppCompatImageView statusIcon;

    /**
     * Can hold null, because DetailBinding passes null when its LiveData has no value.
     */
    public FileInfoViewModel status;

    /**
     * The icon comes before the progress bar here, the reverse of the field order.
     */
    public StatusBindingBase(Object dataBindingComponent, View root, int localFieldCount, AppCompatImageView statusIcon, ContentLoadingProgressBar progressBar) {
        super(dataBindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.statusIcon = statusIcon;
    }

    public abstract void  setStatus(FileInfoViewModel status);

    // Generated-style factories for layout item_iol_image.
    public static StatusBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Defaults to DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static StatusBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<StatusBindingBase>inflateInternal(inflater, R.layout.item_iol_image, root, attachToRoot, component);
    }

    public static StatusBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static StatusBindingBase inflate(LayoutInflater inflater, Object component) {
        // Inflated with no parent and returned unattached.
        return ViewDataBinding.<StatusBindingBase>inflateInternal(inflater, R.layout.item_iol_image, null, false, component);
    }

    public static StatusBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static StatusBindingBase bind(View view, Object component) {
        // Wraps a view already inflated from item_iol_image.
        return (StatusBindingBase) ViewDataBinding.bind(component, view, R.layout.item_iol_image);
    }
}
