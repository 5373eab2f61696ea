/*
 * Shows any object's toString() in a single TextView, which is the layout's root view. setVariable
 * with id 10 stores the object in the inherited item field, sets dirty bit 1 and requests a
 * rebind, while invalidateAll sets bit 2. executeBindings clears the bits under the lock and, when
 * either bit was set, converts the item to a string and writes it through the library's text
 * adapter.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ui.binding.ObjectBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import lt.evtaro.dagosmanager.R;

public class TextBinding extends ObjectBinding {

    /**
     * The root view itself, slot 0 of the single-slot mapping.
     */
    public final TextView mboundView0;

    /**
     * All-ones at first, 2 after the constructor's invalidateAll, and 0 after each pass.
     */
    public long mDirtyFlags = -1L;

    public TextBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private TextBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0);
        this.mboundView0 = (TextView) objects[0];
        this.mboundView0.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object item) {
        boolean variableSet = true;
        if (10 == variableId) {
            // The object is stored without a cast or type check, so any value is accepted for id
            // 10.
            this.item = item;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(10);

            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // A setVariable that runs after this clear sets bit 1 again and causes another pass.
            mDirtyFlags = 0L;
        }

        Object p = item;
        long changed = 3 & dirtyFlags;
        String s = null;
        if ((dirtyFlags & 3) != 0) {
            if (p != null) {
                // A null item leaves the text null instead of converting it.
                s = p.toString();
            }
        }

        if (changed != 0) {
            // TextViewBindingAdapter.setText compares the new text with the current text and skips
            // the update when they are equal.
            TextViewBindingAdapter.setText(mboundView0, s);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
