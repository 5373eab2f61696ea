/*
 * Concrete binding for the organization-and-user layout. mapBindings fills three slots: 0 with the
 * tagged LinearLayoutCompat, and 1 and 2 with the views whose ids are txt_organization and
 * txt_user, which go to the base class in that order. With no variables or observed fields,
 * executeBindings only clears dirtyFlags.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.presentationlib.views.PickerTextView;

public class OrgUserBinding extends OrgUserBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_organization, 1);
        sViewsWithIds.put(R.id.txt_user, 2);
    }
    /**
     * All bits start set, so hasPendingBindings is true until the first executeBindings;
     * invalidateAll later sets only 0x1.
     */
    public long dirtyFlags = -1L;

    public OrgUserBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, OrgUserBinding.sViewsWithIds));
    }

    private OrgUserBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, ((PickerTextView) bindings[1]), ((PickerTextView) bindings[2]));
        ((LinearLayoutCompat) bindings[0]).setTag((Object)null);
        // Registers this instance on the root under R.id.dataBinding, so a later binding lookup on
        // the same root finds it instead of creating another.
        root.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll(){
        synchronized(this)
        {
            this.dirtyFlags = 0x1;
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
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0x0;
        }
    }
}
