/*
 * Abstract binding for fragment_iol_image_preview that exposes the two image buttons and the
 * ImagePreviewViewModel item. Its static factories inflate or bind that layout and cast the result
 * to this type.
 */
package app.databinding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import app.camera.ImagePreviewViewModel;

public abstract class ItemBindingBase extends ViewDataBinding {

    public final AppCompatImageButton buttonOne;
    public final AppCompatImageButton buttonTwo;

    /**
     * Change this through setItem, which in ItemBinding marks it dirty and requests a rebind; a
     * direct assignment does neither.
     */
    public ImagePreviewViewModel item;
    public static final int NO_ID = 0;

    /**
     * ItemBinding passes 1 as localFieldCount, the slot used for the imagePath LiveData.
     */
    public ItemBindingBase(Object dataBindingComponent, View root, int localFieldCount, AppCompatImageButton buttonOne, AppCompatImageButton buttonTwo) {
        super(dataBindingComponent, root, localFieldCount);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
    }

    public abstract void  setItem(ImagePreviewViewModel model);

    // Generated-style factories for layout fragment_iol_image_preview.
    public static ItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Defaults the component to DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Adds the inflated view to root only when attachToRoot is true.
        return ViewDataBinding.<ItemBindingBase>inflateInternal(inflater, R.layout.fragment_iol_image_preview, root, attachToRoot, component);
    }

    public static ItemBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBindingBase inflate(LayoutInflater inflater, Object component) {
        // With no parent, the view comes back unattached.
        return ViewDataBinding.<ItemBindingBase>inflateInternal(inflater, R.layout.fragment_iol_image_preview, null, false, component);
    }

    public static ItemBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemBindingBase bind(View view, Object component) {
        // Wraps an existing view of fragment_iol_image_preview rather than inflating one.
        return (ItemBindingBase) ViewDataBinding.bind(component, view, R.layout.fragment_iol_image_preview);
    }
}
