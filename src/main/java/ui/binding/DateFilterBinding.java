/*
 * Binds a layout of two PickerTextInput fields under a ConstraintLayout root and gives both inputs
 * the same date-filter hint and the VISIBLE state. The constructor takes the three tagged views
 * from mapBindings, clears their tags, registers itself on the root and calls invalidateAll.
 * invalidateAll sets the only dirty bit and asks for a rebind. executeBindings then snapshots and
 * clears the flags and, if that bit was set, resolves the string through each input's resources
 * and hands it to BindingAdapters. There are no stored variables or observed fields, so only
 * invalidateAll makes the bindings dirty again.
 */
package ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import lt.evtaro.dagosmanager.R;

public class DateFilterBinding extends DateFilterBindingBase  {

    public DateFilterBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 sizes the array mapBindings returns: slot 0 is the root layout, and slots 1
        // and 2 are the two inputs passed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private DateFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (lt.evtaro.presentationlib.views.PickerTextInput) bindings[1]
            , (lt.evtaro.presentationlib.views.PickerTextInput) bindings[2]
            );
        this.firstInput.setTag(null);
        this.secondInput.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets the binding be found from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending work, including one set while a rebind is
            // running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them. The all-ones start value from the
                // field initializer is replaced here at the end of construction, so 0x1 is the
                // only bit executeBindings ever sees.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override
    public boolean setVariable(int variable, Object variableValue) {

            return true;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock lets the view work below run unlocked.
            // An invalidate that arrives meanwhile sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.content.res.Resources pickerTextInputFirstInputResources = null;
        String firstInputResourcesStringTitleDateFilter = null;
        android.content.res.Resources pickerTextInputSecondInputResources = null;
        String secondInputResourcesStringTitleDateFilter = null;

        if ((dirtyFlags & 0x1L) != 0) {


                // read firstInput.getResources()
                pickerTextInputFirstInputResources = this.firstInput.getResources();


                // read firstInput.getResources().getString(R.string.title_date_filter)
                firstInputResourcesStringTitleDateFilter = pickerTextInputFirstInputResources.getString(R.string.title_date_filter);
        }
        if ((dirtyFlags & 0x1L) != 0) {

            BindingAdapters.setHint(this.firstInput, firstInputResourcesStringTitleDateFilter);
            BindingAdapters.setVisibility(this.firstInput, (android.view.View.VISIBLE));
            // read secondInput.getResources().getString(R.string.title_date_filter)
            pickerTextInputSecondInputResources = this.secondInput.getResources();
            secondInputResourcesStringTitleDateFilter = pickerTextInputSecondInputResources.getString(R.string.title_date_filter);
            BindingAdapters.setHint(this.secondInput, secondInputResourcesStringTitleDateFilter);
            BindingAdapters.setVisibility(this.secondInput, (android.view.View.VISIBLE));
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
