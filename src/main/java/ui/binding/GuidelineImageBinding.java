/*
 * Binds one NavItem, passed as variable id 10 and kept in caption, to an image and a label: the
 * icon and title resources go to the image and text, and the item's current color tints both.
 * setVariable and onFieldChange only set dirty bits and schedule a rebind. executeBindings later
 * snapshots and clears those bits and pushes only the values whose bits are set. The NavItem is
 * observed through local field slot 0, so its change notifications arrive in onFieldChange.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.customer.CameraPreviewBindingBase;
import app.main.NavItem;

import androidx.core.content.ContextCompat;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.presentationlib.views.PickerTextView;

import kotlin.jvm.internal.Intrinsics;

public class GuidelineImageBinding extends CameraPreviewBindingBase {
    /**
     * Maps the guideline's view id to slot 3 of the array mapBindings returns; slots 0 to 2 are
     * filled from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 3);
    }
    @NonNull
    public final AppCompatImageView image;
    @NonNull
    public final PickerTextView text;
    /**
     * Dirty bits: 0x1 means the caption object was replaced or changed as a whole, 0x2 means its
     * field 3 changed, and 0x4 means everything was invalidated.
     */
    public long dirtyFlags = -1L;

    public GuidelineImageBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, GuidelineImageBinding.sViewsWithIds));
    }

    private GuidelineImageBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1, (Guideline) bindings[3]);
        ((FrameLayout) bindings[0]).setTag((Object)null);
        this.image = (AppCompatImageView) bindings[1];
        this.image.setTag((Object)null);
        this.text = (PickerTextView) bindings[2];
        this.text.setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll(){
        synchronized(this)
        {
            this.dirtyFlags = 0x4;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if(10 == variableId) {
            // Moves observed slot 0 to the new item, so later changes to it reach onFieldChange.
            this.updateRegistration(0, (NavItem)variable);
            this.caption = (NavItem)variable;
            synchronized(this)
            {
                this.dirtyFlags |= 0x1;
            }
            this.notifyPropertyChanged(10);
            this.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch(localFieldId) {
            case 0: {
                return this.onChangeCaption((NavItem)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeCaption(final NavItem caption, final int fieldId) {
        switch(fieldId) {
            // Field id 0 signals that the whole object changed, so it is treated like a new
            // caption.
            case 0: {
                synchronized(this)
                {
                    this.dirtyFlags |= 0x1;
                }
                return true;
            }
            case 3: {
                synchronized(this)
                {
                    this.dirtyFlags |= 0x2;
                }
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int captionCurrentColor = 0;
        int captionTitleResId = 0;
        int captionIconResId = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0;
        }
        final NavItem caption = (NavItem) this.caption;
        // Any of the three bits needs the color. Example: a field-3 change leaves dirtyFlags at
        // 0x2, and 0x2 & 0x5 is 0, so only the tint below is reapplied while the icon and title
        // stay as they are.
        if((dirtyFlags & 0x7) != 0x0) {
            // With no caption, the ids keep their default 0, and that 0 is what gets passed on
            // below.
            if(caption != null) {
                captionCurrentColor = caption.currentColor;
            }
            if((dirtyFlags & 0x5) != 0x0 && caption != null) {
                captionTitleResId = caption.titleResId;
                captionIconResId = caption.iconResId;
            }
        }
        if((dirtyFlags & 0x5) != 0x0) {
            Intrinsics.checkNotNullParameter((Object)this.image, "imageView");
            this.image.setImageResource(captionIconResId);
            this.text.setText(captionTitleResId);
        }
        if((dirtyFlags & 0x7) != 0x0) {
            Intrinsics.checkNotNullParameter((Object)this.image, "imageView");
            this.image.setColorFilter(ContextCompat.getColor(this.image.getContext(), captionCurrentColor));
            this.text.setTextColor(ContextCompat.getColor(this.text.getContext(), captionCurrentColor));
        }
    }
}
