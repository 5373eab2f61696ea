/*
 * Binds the image preview layout to an ImagePreviewViewModel. It observes the model's imagePath
 * LiveData, loads that path into the image view, and switches between the two buttons and the
 * picker text depending on whether a path is set. setItem, invalidateAll and LiveData changes set
 * bits in mDirtyFlags; executeBindings takes and clears them and updates all four views together.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.camera.ImagePreviewViewModel;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.presentationlib.views.PickerTextView;

import adapters.BindingAdapters;

public class ItemBinding extends ItemBindingBase {

    public final AppCompatImageView imageView;
    public final PickerTextView pickerText;

    /**
     * Bits: 1 means imagePath changed, 2 setItem was called and 4 invalidateAll was called. Bits
     * 8/16 and 32/64 record the branches executeBindings took.
     */
    public long mDirtyFlags;

    public ItemBinding(DataBindingComponent bindingComponent, View root) {
        // There is no id map and no include, so all five slots (root, image, picker and the two
        // buttons) are found by their tags, which the constructor then clears.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 becomes buttonOne and slot 3 becomes buttonTwo; 1 is the single observed slot,
        // used for imagePath.
        super(bindingComponent, root, 1, (AppCompatImageButton) bindings[4], (AppCompatImageButton) bindings[3]);
        this.mDirtyFlags = -1L;
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);

        final ConstraintLayout local = (ConstraintLayout) bindings[0];
        local.setTag(null);

        AppCompatImageView local1 = (AppCompatImageView) bindings[1];
        this.imageView = local1;
        local1.setTag(null);

        PickerTextView local2 = (PickerTextView) bindings[2];
        this.pickerText = local2;
        local2.setTag(null);

        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int androidxDatabindingViewDataBindingSafeUnboxIsLoaded;
        int androidxDatabindingViewDataBindingSafeUnboxImagePath;
        LiveData loaded;
        String imagePath;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing the flags under the lock lets changes made during the pass
            // schedule another pass.
            this.mDirtyFlags = 0L;
        }

        ImagePreviewViewModel viewModel = this.item;
        imagePath = null;
        loaded = null;
        androidxDatabindingViewDataBindingSafeUnboxIsLoaded = 0;
        androidxDatabindingViewDataBindingSafeUnboxImagePath = 0;

        long flag = 0L;

        // The buttons show once an image path is set, the picker shows while it is missing.
        if ((dirtyFlags & 7L) != 0L) {
            if (viewModel != null) {
                loaded = viewModel.imagePath;
            }

            // Registering on every pass follows a replaced item's LiveData. A null item or a null
            // LiveData leaves imagePath null.
            this.updateLiveDataRegistration(0, loaded);
            if (loaded != null) {
                imagePath = (String) loaded.getValue();
            }

            boolean isNotLoaded = imagePath == null;

            if ((dirtyFlags & 7L) != 0L) {
                if (!isNotLoaded) {
                    flag = 16L;
                } else {
                    flag = 8L;
                }

                dirtyFlags |= flag;
            }

            if ((dirtyFlags & 7L) != 0L) {
                if (isNotLoaded) {
                    flag = 64L;
                } else {
                    flag = 32L;
                }

                dirtyFlags |= flag;
            }

            // Worked example: imagePath "a.jpg" gives the buttons 0 (View.VISIBLE) and the picker
            // 8 (View.GONE); null gives the reverse. The first variable holds the button
            // visibility and the second holds the picker's.
            androidxDatabindingViewDataBindingSafeUnboxIsLoaded = isNotLoaded ? 8 : 0;

            androidxDatabindingViewDataBindingSafeUnboxImagePath = isNotLoaded ? 0 : 8;
        }

        if ((dirtyFlags & 7L) != 0L) {
            this.buttonOne.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLoaded);
            this.buttonTwo.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsLoaded);

            // loadImage is called even when imagePath is null.
            BindingAdapters.loadImage(this.imageView, imagePath);

            this.pickerText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxImagePath);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 on slot 0 marks a change; anything else returns false and schedules
        // nothing.
        boolean z = false;
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            z = true;
        }
        return z;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 falls inside mask 7, so all views are refreshed on the next pass.
            this.mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 19 is the item variable id; any other id returns false.
        if (19 == variableId) {
            setItem((ImagePreviewViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(ImagePreviewViewModel item) {
        this.item = item;
        synchronized (this) {
            // Bit 2 makes the next pass read the new item's imagePath.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(19);
        this.requestRebind();
    }
}
