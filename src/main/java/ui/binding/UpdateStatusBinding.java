/*
 * Binds the fragment_about layout, whose only bound value is a Result state that drives the
 * progress bar. setState, also reached through setVariable with id 15, stores the state, sets
 * dirty bit 1 and schedules a pass; invalidateAll sets bit 2. executeBindings takes and clears the
 * bits under the lock and, when either is set, sets the bar's elevation and shows it for
 * Result.Loading or hides it for any other state. The remaining views are only mapped and handed
 * to the base constructor.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import app.state.Result;
import lt.evtaro.dagosmanager.R;
import lt.evtaro.presentationlib.views.PickerButton;
import adapters.BindingAdapters;

public class UpdateStatusBinding extends UpdateStatusBindingBase {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIdMap = ids;
        // Layout ids map to slots 2 through 7; slot 0 is the root ScrollView and slot 1, the
        // progress bar, has no entry here.
        ids.put(R.id.txt_update_status, 2);
        ids.put(R.id.fl_update_status, 3);
        ids.put(R.id.iv_status, 4);
        ids.put(R.id.ll_infos, 5);
        ids.put(R.id.btn_change_license, 6);
        ids.put(R.id.ll_help, 7);
    }

    public UpdateStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdMap));
    }

    private UpdateStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (PickerButton) bindings[6], (ScrollView) bindings[0], (FrameLayout) bindings[3], (AppCompatImageView) bindings[4],
                (LinearLayout) bindings[7], (LinearLayout) bindings[5], (ContentLoadingProgressBar) bindings[1], (AppCompatTextView) bindings[2]);
        // All bits set here, then replaced with 2 by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        ((ContentLoadingProgressBar) bindings[1]).setTag(null);
        // DataBindingUtil.getBinding reads this tag to map the root back to this binding.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized(this){
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Result currentState = this.state;

        // Mask 3 joins state bit 1 and full bit 2, so both a new state and a full pass update the
        // bar.
        if((3L & dirty) != 0L) {
            ContentLoadingProgressBar bar = this.progressBar;
            // Elevation 10 is reapplied on every pass that reaches this block, not only on the
            // first.
            BindingAdapters.setElevation(bar, 10.0F);
            // instanceof is false for null, so a null state hides the bar, e.g. before the first
            // setState.
            if(currentState instanceof Result.Loading)
                bar.show();
            else{bar.hide();}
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
            // Assigning 2 replaces a pending bit 1, but mask 3 covers both, so the stored state is
            // still applied.
            dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId){
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable){
        boolean handled;
        // Routes variable 15 through setState so both paths mark the same bit; a value that is not
        // a Result throws ClassCastException.
        if(15 == variableId) {
            this.setState((Result) variable);
            handled = true;
        } else{handled = false;}
        return handled;
    }

    /**
     * The state is stored before bit 1 is set under the lock, so a pass that sees the bit reads
     * the new state.
     */
    @Override
    public void setState(Result state) {
        this.state = state;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(15);
        this.requestRebind();
    }
}
