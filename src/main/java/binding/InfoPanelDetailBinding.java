/*
 * Concrete binding for the vertical Info layout that styles a title view and a price view from one
 * Info through StringUtils.applyTextStyleSpec. The Info arrives through setInfo, or through
 * setVariable with id 8, which sets dirty bit 1 and requests a rebind. invalidateAll sets bit 2.
 * executeBindings copies and zeroes the bits inside the lock, pulls six strings from the Info, and
 * restyles both views if either bit was on.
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

public class InfoPanelDetailBinding extends InfoPanelBinding {

    public final PickerTextView priceView;

    /**
     * The initial all-ones value makes a new binding pending until the constructor's invalidateAll
     * replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    public InfoPanelDetailBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // Creates three slots: 0 is the root ConstraintLayout, 1 the title view passed to the
        // superclass, and 2 the price view.
        this(component, view, ViewDataBinding.mapBindings(
                component,
                view,
                3,
                null,
                null));
    }

    private InfoPanelDetailBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0, (PickerTextView) objects[1]);
        ((ConstraintLayout) objects[0]).setTag(null);
        this.priceView = (PickerTextView) objects[2];
        this.priceView.setTag(null);
        this.titleView.setTag(null);

        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object info) {
        boolean variableSet = true;
        // Only id 8 is handled; any other id returns false and leaves the Info as it was.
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
            // Zeroing the bits under the lock before reading info means a later setInfo marks the
            // binding pending again.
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
        // Either bit, the new Info or the full invalidation, selects the same full update; there
        // is no partial path.
        long changed = 3 & dirtyFlags;
        if ((dirtyFlags & 3) != 0) {
            // With no Info, all six locals stay null and are passed on as nulls.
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
            // The price view and the title view get the same six strings and differ only in the
            // last flag, true and false.
            StringUtils.applyTextStyleSpec(this.priceView, name, value, nameStyleFore, nameStyleBack, borders, type, true);
            StringUtils.applyTextStyleSpec(this.titleView, name, value, nameStyleFore, nameStyleBack, borders, type, false);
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
