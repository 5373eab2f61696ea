/*
 * Concrete binding for the horizontal Info layout that shows one Info in two text views, the
 * inherited name view and a price view. StringUtils.applyTextStyleSpec styles both views. setInfo,
 * or setVariable with id 8, stores the Info, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2 instead. executeBindings snapshots and clears the bits under the lock,
 * reads six strings from the Info, and applies them to both views whenever either bit was set.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.datalib.models.dgs.products.Info;
import lt.evtaro.presentationlib.views.PickerTextView;

import utils.StringUtils;

public class InfoDetailBinding extends InfoBinding {

    public final PickerTextView priceView;

    /**
     * Bit 1 means a new Info was set and bit 2 means a full invalidation. The initial all-ones
     * value is replaced by 2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public InfoDetailBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Creates three slots: 0 is the root ConstraintLayout, 1 is the name view handed to the
        // superclass, and 2 is the price view.
        this(component, view, ViewDataBinding.mapBindings(
                component,
                view,
                3,
                null,
                null));
    }

    private InfoDetailBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (PickerTextView) objects[1]);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.priceView = (PickerTextView) objects[2];
        this.priceView.setTag(null);
        this.nameView.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object info) {
        boolean variableSet = true;
        // Id 8 is the only variable this layout has. Any other id returns false, so the caller can
        // tell that nothing was set.
        if (8 == variableId) {
            setInfo((Info) info);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The read and the clear happen under the same lock. A setInfo that arrives after the
            // clear sets bit 1 again, so it triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Info info = this.info;
        String nameStyleFore = null;
        String value = null;
        String name = null;
        String type = null;
        String borders = null;
        String nameStyleBack = null;
        // Mask 3 covers both bits. When neither bit is set, both views are left untouched.
        long changed = 3 & dirtyFlags;
        if ((dirtyFlags & 3) != 0) {
            // A null Info leaves all six strings null, and both views still receive the styling
            // call with those nulls.
            if (info != null) {
                nameStyleFore = info.getNameStyleFore();
                value = info.getValue();
                name = info.getName();
                type = info.getType();
                borders = info.getBorders();
                nameStyleBack = info.getNameStyleBack();
            }
        }

        if (changed != 0) {
            // Both calls get identical strings; only the last flag differs, true for the price
            // view and false for the name view.
            StringUtils.applyTextStyleSpec(this.priceView, name, value, nameStyleFore, nameStyleBack, borders, type, true);
            StringUtils.applyTextStyleSpec(this.nameView, name, value, nameStyleFore, nameStyleBack, borders, type, false);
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

    @Override
    public void setInfo(@Nullable Info info) {
        this.info = info;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);

        requestRebind();
    }
}
