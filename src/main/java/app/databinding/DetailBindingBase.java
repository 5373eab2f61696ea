package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.image.details.ImageDetailsViewModel;

/**
 * Binding for image details with an edit button, an included status binding and a title.
 */
public abstract class DetailBindingBase extends ViewDataBinding {

    public final AppCompatImageButton editButton;
    public final StatusBindingBase itemImage;
    public final AppCompatTextView titleText;

    public ImageDetailsViewModel item;
    public static final int NO_ID = 0;


    public DetailBindingBase(Object dataBindingComponent, View root, int localFieldCount, AppCompatImageButton editButton, StatusBindingBase itemImage, AppCompatTextView titleText) {
        super(dataBindingComponent, root, localFieldCount);
        this.editButton = editButton;
        this.itemImage = itemImage;
        this.titleText = titleText;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void  setItem(ImageDetailsViewModel model);
}
