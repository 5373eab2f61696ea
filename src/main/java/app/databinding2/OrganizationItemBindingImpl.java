/*
 * Implements the organization item binding with a two-bit mask: setOrganization sets bit 1 and
 * invalidateAll sets bit 2. When either bit is set, executeBindings reads demo, name and url from
 * the organization, turns demo into the label "demo" or "production", and writes the three texts.
 * A null organization leaves the name and URL null and shows "production".
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import lt.evtaro.datalib.models.other.adminlogin.AdminOrganization;

import androidx.databinding.adapters.TextViewBindingAdapter;
import adapters.BindingAdapters;

public class OrganizationItemBindingImpl extends OrganizationItemBinding {

    /**
     * All bits stay set until the constructor's invalidateAll sets the mask to 2.
     */
    public long dirtyFlags = -1L;

    public OrganizationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are no includes or id lookups; all four views (root at 0, name at 1, url at 2,
        // environment at 3) are found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private OrganizationItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[2]
        );

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags that mapBindings used, on the root and on all three text views.
        this.environmentText.setTag(null);
        this.nameText.setTag(null);
        this.urlText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the mask and resets it under the lock, so a setOrganization during
        // the pass schedules another one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;

        }
        AdminOrganization organization = this.organization;
        // 3 covers both a new organization (1) and a full pass (2).
        long organizationFlags = dirtyFlags & 3L;
        String androidBooleanFalseDemoProduction = null;
        String name;
        String url;

        if (organizationFlags != 0L) {
            int environmentType;
            // A null organization yields null texts and environment type 0.
            if (organization != null) {
                environmentType = organization.demo;
                name = organization.name;
                url = organization.url;
            } else {
                url = null;
                name = null;
                environmentType = 0;
            }
            // environment type 1 is the demo environment
            boolean isDemo = environmentType == 1;
            if (organizationFlags != 0L) {
                dirtyFlags |= isDemo ? 8L : 4L;
            }
            // Example: demo 1 gives "demo"; demo 0, or any other value such as 2, gives
            // "production".
            androidBooleanFalseDemoProduction = isDemo ? "demo" : "production";
        } else {
            url = null;
            name = null;
        }
        // Same test as organizationFlags; when neither bit is set the texts are left as they are.
        if ((dirtyFlags & 3L) != 0L) {
            // Environment and URL go through BindingAdapters.bindText, while the name goes through
            // the library's TextViewBindingAdapter.
            BindingAdapters.bindText(this.environmentText, androidBooleanFalseDemoProduction);
            TextViewBindingAdapter.setText(this.nameText, name);
            BindingAdapters.bindText(this.urlText, url);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no children, so only this mask counts.
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the mask; bit 2 alone is enough for executeBindings to rewrite every
            // text.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 10 is handled, the same id that setOrganization notifies with.
        if (10 == variableId) {
            variableSet = true;
            this.setOrganization((AdminOrganization) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrganization(AdminOrganization Organization) {
        // Stores the value, then marks bit 1 and requests a rebind, so the pass sees the new
        // organization.
        this.organization = Organization;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        this.requestRebind();
    }
}
