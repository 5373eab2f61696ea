/*
 * Binds the title of a TitledItem, set as variable id 10, into a single PickerTextView that is the
 * only mapped view. The item is not observed, so later changes to its title reach the view only
 * after setVariable or invalidateAll schedules another executeBindings.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import items.TitledItem;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.presentationlib.views.PickerTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextViewBinding extends ViewModelBaseBinding {

    @NonNull
    public final PickerTextView text;
    /**
     * Dirty bits: 0x1 means a new item was set and 0x2 means everything was invalidated; all bits
     * start set until the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public TextViewBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private TextViewBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.text = (PickerTextView) bindings[0];
        this.text.setTag((Object)null);
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll(){
        synchronized(this)
        {
            this.dirtyFlags = 0x2;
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
        switch(variableId) {
            case 10: {
                // Casts to TitledItem, so another type throws ClassCastException; null is accepted
                // and clears the title on the next binding pass.
                this.viewModel = (TitledItem)variable;
                synchronized(this)
                {
                    this.dirtyFlags |= 0x1;
                }
                this.notifyPropertyChanged(10);
                this.requestRebind();
                break;
            }
            default: {
                variableSet = false;
                break;
            }
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String titleName = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and cleared under the lock, so a change arriving during the view
            // updates sets fresh bits for the next pass.
            this.dirtyFlags = 0x0;
        }
        final TitledItem item = this.viewModel;
        // Either bit rereads the title; with no item, titleName stays null and null is what
        // setText receives.
        if((dirtyFlags & 0x3) != 0x0 && item != null) {
            titleName = item.title;
        }
        if((dirtyFlags & 0x3) != 0x0) {
            TextViewBindingAdapter.setText(this.text, titleName);
        }
    }
}
