/*
 * Abstract binding for fragment_iol_image_details. It exposes the edit button, the included status
 * binding, the title text and the item view model that DetailBinding reads when it rebinds. Its
 * static factories inflate or bind that layout and cast the result to this type.
 */
package app.databinding;

import lt.evtaro.dagosmanager.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.image.details.ImageDetailsViewModel;

public abstract class DetailBindingBase extends ViewDataBinding {

    public final AppCompatImageButton editButton;
    /**
     * A nested binding for the included item_iol_image layout, not a view.
     */
    public final StatusBindingBase itemImage;
    public final AppCompatTextView titleText;

    /**
     * Set this through setItem; assigning the field directly skips the dirty bit and the rebind
     * request that DetailBinding.setItem makes.
     */
    public ImageDetailsViewModel item;
    public static final int NO_ID = 0;


    /**
     * localFieldCount is the number of observed slots; DetailBinding passes 3.
     */
    public DetailBindingBase(Object dataBindingComponent, View root, int localFieldCount, AppCompatImageButton editButton, StatusBindingBase itemImage, AppCompatTextView titleText) {
        super(dataBindingComponent, root, localFieldCount);
        this.editButton = editButton;
        this.itemImage = itemImage;
        this.titleText = titleText;
    }

    public abstract void  setItem(ImageDetailsViewModel model);

    // Generated-style factories for layout fragment_iol_image_details.
    public static DetailBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Without a component, DataBindingUtil.getDefaultComponent() is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DetailBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<DetailBindingBase>inflateInternal(inflater, R.layout.fragment_iol_image_details, root, attachToRoot, component);
    }

    public static DetailBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DetailBindingBase inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and leaves the view unattached.
        return ViewDataBinding.<DetailBindingBase>inflateInternal(inflater, R.layout.fragment_iol_image_details, null, false, component);
    }

    public static DetailBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DetailBindingBase bind(View view, Object component) {
        // Binds a view already inflated from fragment_iol_image_details.
        return (DetailBindingBase) ViewDataBinding.bind(component, view, R.layout.fragment_iol_image_details);
    }
}
