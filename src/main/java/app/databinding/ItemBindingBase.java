package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import app.camera.ImagePreviewViewModel;

/**
 * Binding for an image item with two buttons and a preview model.
 */
public abstract class ItemBindingBase extends ViewDataBinding {

    public final AppCompatImageButton buttonOne;
    public final AppCompatImageButton buttonTwo;

    public ImagePreviewViewModel item;
    public static final int NO_ID = 0;

    public ItemBindingBase(Object dataBindingComponent, View root, int localFieldCount, AppCompatImageButton buttonOne, AppCompatImageButton buttonTwo) {
        super(dataBindingComponent, root, localFieldCount);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void  setItem(ImagePreviewViewModel model);
}
