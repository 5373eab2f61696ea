/*
 * Binds a LinearLayout row for a SignalInfo item: an icon, four PickerTextViews and a ProgressBar.
 * setVariable with id 10 stores the item and sets bit 0x1, invalidateAll sets bit 0x2, and
 * executeBindings acts when either bit is set. executeBindings does not read the item. Each pass
 * hides the icon and sends null to setTextOrInvisible for the first three texts. It writes
 * signalProgress followed by " dBm" to the fourth text and sets the bar from
 * signalBarProgressSignalProgress.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import lt.evtaro.dagosmanager.R;
import lt.evtaro.presentationlib.views.PickerTextView;
import network.SignalInfo;

public class SignalStatusBinding extends ObjectBinding  {

    public final AppCompatImageView iconView;
    public final PickerTextView primaryText;
    public final PickerTextView quaternaryText;
    public final PickerTextView secondaryText;
    public final ProgressBar signalBar;
    public final PickerTextView tertiaryText;

    public SignalStatusBinding(DataBindingComponent bindingComponent, View root) {
        // There are seven slots: the root in slot 0, then the icon in 1, primary in 2, secondary
        // in 3, tertiary in 4, quaternary in 5 and the bar in 6. The assignments below follow
        // these indexes, not the field order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }
    private SignalStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        this.primaryText = (PickerTextView) bindings[2];
        this.primaryText.setTag(null);
        this.quaternaryText = (PickerTextView) bindings[5];
        this.quaternaryText.setTag(null);
        this.secondaryText = (PickerTextView) bindings[3];
        this.secondaryText.setTag(null);
        this.signalBar = (ProgressBar) bindings[6];
        this.signalBar.setTag(null);
        this.tertiaryText = (PickerTextView) bindings[4];
        this.tertiaryText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones start flags with 0x2 and schedules the first rebind.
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
        // Other ids return false and change nothing.
        if (10 == variable) {
            this.item = (SignalInfo) variableValue;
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
            // The snapshot is taken under the lock; a setVariable arriving during the pass sets
            // bit 0x1 again, so another rebind follows.
            mDirtyFlags = 0;
        }
        // Both progress locals stay 0 because nothing assigns them later, so the fourth text reads
        // "0 dBm" and the bar gets progress 0.
        int signalProgress = 0;
        int signalBarProgressSignalProgress = 0;
        int iconViewAndroidViewViewGONEViewINVISIBLE = 0;
        String stringOfSignalProgressJavaLangStringDbm = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if ((dirtyFlags & 0x3L) != 0) {
                        dirtyFlags |= 0x4L;
                }

                // read View.GONE
                iconViewAndroidViewViewGONEViewINVISIBLE = android.view.View.GONE;
                // read (signalProgress) + " dBm"
                stringOfSignalProgressJavaLangStringDbm = (signalProgress) + " dBm";
                if ((dirtyFlags & 0x3L) != 0) {
                        dirtyFlags |= 0x10L;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.iconView.setVisibility(iconViewAndroidViewViewGONEViewINVISIBLE);
            BindingAdapters.setTextOrInvisible(this.primaryText, (String) null);
            BindingAdapters.setTextOrInvisible(this.secondaryText, (String) null);
            BindingAdapters.setTextOrInvisible(this.tertiaryText, (String) null);
            BindingAdapters.setTextOrInvisible(this.quaternaryText, stringOfSignalProgressJavaLangStringDbm);
            this.signalBar.setProgress(signalBarProgressSignalProgress);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
