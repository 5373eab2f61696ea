/*
 * Shows one WorkLogMessage as a row of three views: an image view that appears only for errors,
 * the timestamp formatted by DateUtils in the FULL style, and the message text. setVariable with
 * id 10 stores the item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings snapshots and clears the flags. When either bit is set, it reads the item's
 * fields and writes all three views together.
 */
package ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.AbstractItemBinding;
import app.util.DateFormatType;
import app.util.DateUtils;
import app.work.WorkLogMessage;
import lt.evtaro.dagosmanager.R;
import lt.evtaro.presentationlib.views.PickerTextView;

public class ItemTitleBinding extends AbstractItemBinding  {

    public ItemTitleBinding(DataBindingComponent bindingComponent, View root) {
        // There are four slots: the ConstraintLayout root in slot 0, then the image view and the
        // two PickerTextViews that the base class receives as primaryView, secondaryView and
        // extraView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private ItemTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (lt.evtaro.presentationlib.views.PickerTextView) bindings[2]
            , (lt.evtaro.presentationlib.views.PickerTextView) bindings[3]
            );
        this.primaryView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.secondaryView.setTag(null);
        ((View) this.extraView).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // invalidateAll replaces the all-ones initial flags with 0x2 and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override
    public boolean setVariable(int variable, Object variableValue) {
        boolean variableSet = true;
        // Only variable id 10 is accepted. Any other id returns false and leaves the item and the
        // flags unchanged.
        if (10 == variable) {
            this.item = (WorkLogMessage) variableValue;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Tells observers of this binding that property 10 changed, before the rebind runs.
            notifyPropertyChanged(10);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken under the lock so that a setVariable arriving during this pass
            // sets bit 0x1 again and triggers another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemMessage = null;
        DateUtils dateUtilsINSTANCE = null;
        String itemTimestampFormatted = null;
        boolean itemIsError = false;
        String itemTimestamp = null;
        int itemIsErrorViewVISIBLEViewINVISIBLE = 0;
        WorkLogMessage item = (WorkLogMessage) this.item;

        // Mask 0x3 covers both a new item (0x1) and a full invalidate (0x2), so either one
        // recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item the defaults stay in place: message and timestamp are null and
                // isError is false. The image therefore becomes INVISIBLE and the date formatter
                // receives null.
                if (item != null) {
                    // read item.message
                    itemMessage = item.message;
                    // read item.isError
                    itemIsError = item.isError;
                    // read item.timestamp
                    itemTimestamp = item.timestamp;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if (itemIsError) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read DateUtils.INSTANCE
                dateUtilsINSTANCE = DateUtils.INSTANCE;

                // read DateUtils.INSTANCE.formatDateString(item.timestamp, DateFormatType.FULL)
                itemTimestampFormatted = dateUtilsINSTANCE.formatDateString(itemTimestamp, DateFormatType.FULL);
                // read (item.isError) ? View.VISIBLE : View.INVISIBLE
                itemIsErrorViewVISIBLEViewINVISIBLE = ((itemIsError) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // For example, isError true gives View.VISIBLE. Otherwise the image is INVISIBLE, which,
        // unlike GONE, keeps the image's space in the layout.
        if ((dirtyFlags & 0x3L) != 0) {

            ((AppCompatImageView) this.primaryView).setVisibility(itemIsErrorViewVISIBLEViewINVISIBLE);
            TextViewBindingAdapter.setText((PickerTextView) this.secondaryView, itemTimestampFormatted);
            TextViewBindingAdapter.setText((PickerTextView) this.extraView, itemMessage);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): !item.isError
        flag 3 (0x8L): item.isError
    flag mapping end*/
}
