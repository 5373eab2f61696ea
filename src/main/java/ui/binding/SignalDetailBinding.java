/*
 * Shows one ConflictEntry in three PickerTextViews: the count in the first, the title in the
 * second and the description in the third. Each value goes through StringUtils.toDisplayString.
 * The constructor takes the views from slots 1 to 3 of mapBindings, stores them in final fields
 * and clears their tags. setVariable with id 10 stores the entry in the inherited item field and
 * sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings rewrites all three texts when
 * either bit is set.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.work.ConflictEntry;
import text.StringUtils;
import lt.evtaro.dagosmanager.R;
import lt.evtaro.presentationlib.views.PickerTextView;

public class SignalDetailBinding extends ObjectBinding  {

    public final PickerTextView firstText;
    public final PickerTextView secondText;
    public final PickerTextView thirdText;

    public SignalDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }
    private SignalDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor runs first, so the final view fields are assigned only after it
        // returns.
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.firstText = (PickerTextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (PickerTextView) bindings[2];
        this.secondText.setTag(null);
        this.thirdText = (PickerTextView) bindings[3];
        this.thirdText.setTag(null);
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
        // Other variable ids return false and leave both the item and the flags unchanged.
        if (10 == variable) {
            this.item = (ConflictEntry) variableValue;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a new entry set during this pass marks bit 0x1 again
            // for a later rebind.
            mDirtyFlags = 0;
        }
        String itemTitle = null;
        String itemDescription = null;
        int itemCount = 0;
        String stringUtilsToDisplayStringItemTitle = null;
        String stringUtilsToDisplayStringItemDescription = null;
        String stringUtilsToDisplayStringItemCount = null;
        ConflictEntry item = (ConflictEntry) this.item;

        // Mask 0x3 matches a new entry (0x1) or a full invalidate (0x2); either one recomputes all
        // three strings.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null entry leaves title and description null and count 0. Those defaults still
                // go through toDisplayString and are written to the views.
                if (item != null) {
                    // read item.title
                    itemTitle = item.title;
                    // read item.description
                    itemDescription = item.description;
                    // read item.count
                    itemCount = item.count;
                }


                // read StringUtils.toDisplayString(item.title)
                stringUtilsToDisplayStringItemTitle = StringUtils.toDisplayString(itemTitle);
                // read StringUtils.toDisplayString(item.description)
                stringUtilsToDisplayStringItemDescription = StringUtils.toDisplayString(itemDescription);
                // read StringUtils.toDisplayString(item.count)
                stringUtilsToDisplayStringItemCount = StringUtils.toDisplayString(itemCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.firstText, stringUtilsToDisplayStringItemCount);
            TextViewBindingAdapter.setText(this.secondText, stringUtilsToDisplayStringItemTitle);
            TextViewBindingAdapter.setText(this.thirdText, stringUtilsToDisplayStringItemDescription);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
