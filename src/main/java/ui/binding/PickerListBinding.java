/*
 * Binds a list of items to a RecyclerView and a text to a PickerTextView, both held in fields of
 * AbstractItemBinding. setVariable stores the text under variable id 17 or the list under id 4 and
 * sets dirty bit 1 or 2; invalidateAll sets the full bit 4. executeBindings takes and clears the
 * bits under the lock, then pushes the list, a recycler flag and the text, each only when its mask
 * matches.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapters.BindingAdapters;
import lt.evtaro.dagosmanager.R;
import lt.evtaro.presentationlib.views.PickerTextView;
import app.binding2.AbstractItemBinding;

public class PickerListBinding extends AbstractItemBinding{
    public long dirtyFlags;

    public PickerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Three views with a null id map: slot 0 is the root LinearLayout, 1 the PickerTextView, 2
        // the RecyclerView.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private PickerListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[2], (PickerTextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ((RecyclerView)this.primaryView).setTag(null);
        ((PickerTextView)this.secondaryView).setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Variable 17 is cast to String and variable 4 to List; any other id returns false without
        // touching state.
        if (17 == variableId) {
            extraView = (String)value;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(17);
            this.requestRebind();
        } else {
            if (4 != variableId) {
                handled = false;
                return handled;
            }
            item = (List)value;
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();
        }
        handled = true;
        return handled;
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String text = (String) this.extraView;
        List items = (List) this.item;
        // Mask 5 is text bit 1 plus full bit 4.
        long textDirty = dirty & 5L;

        // Mask 6 is list bit 2 plus full bit 4, so a text-only change does not call setItems
        // again.
        if((dirty & 6L) != 0L) {
            BindingAdapters.setItems((RecyclerView)this.primaryView, items);
        }

        // Only on a full rebind: the flag is applied once per invalidateAll, not on each list
        // change.
        if((dirty & 4L) != 0L) {
            BindingAdapters.setRecyclerFlag((RecyclerView)this.primaryView, Boolean.TRUE);
        }

        // A null text is passed through as is, e.g. when variable 17 was never set.
        if(textDirty != 0L){
            ((PickerTextView)secondaryView).setTextOrHide(text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){
            if (dirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll(){
        synchronized(this) {
            // Assigning 4 drops bits 1 and 2, but every mask above includes 4, so nothing is
            // skipped.
            dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
        return false;
    }

}
