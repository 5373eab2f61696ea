/*
 * Implements the admin users binding by tracking pending changes in a bit mask and applying them
 * in executeBindings. setUser sets bit 4, setOrganization sets bit 8, and invalidateAll resets the
 * mask to 16, which forces both children to be set and their roots prepared. A change reported by
 * an included binding sets bit 1 or 2. Each pass forwards the organization and user to the two
 * included bindings and then runs the children's own pending bindings, so they update within this
 * pass.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import lt.evtaro.dagosmanager.R;

import lt.evtaro.datalib.models.other.adminlogin.AdminOrganization;
import lt.evtaro.datalib.models.other.adminlogin.AdminUser;

import adapters.BindingAdapters;

public class AdminUsersBindingImpl extends AdminUsersBinding {

    /**
     * Records that the root view at index 0 contains the two included layouts, placed at binding
     * indices 1 and 2, which the constructor casts to the child binding types.
     */
    public static final ViewDataBinding.IncludedLayouts includedViews;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 16 once the
     * views are mapped.
     */
    public long dirtyFlags = -1L;

    static {
        includedViews = new ViewDataBinding.IncludedLayouts(3);
        includedViews.setIncludes(0, new String[]{"item_ll_admin_organization", "item_ll_admin_user"}, new int[]{1, 2}, new int[]{R.layout.item_ll_admin_organization, R.layout.item_ll_admin_user});
    }

    public AdminUsersBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and returns an array of 3: index 0 is the root
        // LinearLayoutCompat, 1 the organization include and 2 the user include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedViews, null));
    }

    private AdminUsersBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The local field count of 2 matches the two ids handled in onFieldChange, one per
        // included binding.
        super(bindingComponent, root, 2
                , (OrganizationItemBinding) bindings[1], (UserItemBinding) bindings[2]
        );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Makes this binding the container of each child, so a child's rebind requests are handled
        // through this binding instead of being scheduled on their own.
        setContainedBinding(this.organizationBinding);
        setContainedBinding(this.userBinding);
        setRootTag(root);
        // Queues the first full pass with mask 16.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        // Takes the mask and clears it under the lock, so a setter that runs during the pass marks
        // a new change instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;

        }
        AdminUser user = this.user;
        AdminOrganization organization = this.organization;

        // 24 is 8 plus 16, so the organization is pushed after setOrganization or a full
        // invalidation. Example: after setOrganization alone the mask is 8; 8 & 24 is nonzero and
        // 8 & 20 is zero, so only the organization child is updated.
        if ((dirtyFlags & 24) != 0) {
            this.organizationBinding.setOrganization(organization);
        }
        // Only a full invalidation prepares the two child roots through
        // BindingAdapters.setupIncludedRoot.
        if ((dirtyFlags & 16) != 0) {
            BindingAdapters.setupIncludedRoot(this.organizationBinding.getRoot());
            BindingAdapters.setupIncludedRoot(this.userBinding.getRoot());
        }
        // 20 is 4 plus 16, so the user is pushed after setUser or a full invalidation.
        if ((dirtyFlags & 20) != 0) {
            this.userBinding.setUser(user);
        }

        executeBindingsOn(this.organizationBinding); // executePendingBindings would re-enter this binding every frame
        executeBindingsOn(this.userBinding);

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the organization child and 1 is the user child; any other id is
        // reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeOrganizationBinding((OrganizationItemBinding) object, fieldId);
            case 1 :
                return onChangeUserBinding((UserItemBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Sets bit 1 and returns true only for field id 0, which makes hasPendingBindings report work
     * until the next pass clears the mask; other field ids return false.
     */
    private boolean onChangeOrganizationBinding(OrganizationItemBinding OrganizationBinding, int fieldId) {
        switch (fieldId) {
            // 0: any property of the included binding changed
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    /**
     * Same as the organization handler, but sets bit 2 for the user child.
     */
    private boolean onChangeUserBinding(UserItemBinding UserBinding, int fieldId) {
        switch (fieldId) {
            // 0: any property of the included binding changed
            case 0:
                synchronized(this) {
                    this.dirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setUser(AdminUser User) {
        // Stores the value before marking bit 4, so the pass that the rebind request triggers
        // reads the new user.
        this.user = User;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        // Notifies with id 18, the same id that setVariable routes to this setter.
        notifyPropertyChanged(18);
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has unapplied bits or if either child does, checked
        // in that order.
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.organizationBinding.hasPendingBindings()) {
            return true;
        }
        if (this.userBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any bits already set are replaced; 16 alone still drives
            // every step in executeBindings.
            this.dirtyFlags = 0x10L;
        }
        // The children are invalidated too, so their own views are fully rebound in the next pass.
        this.organizationBinding.invalidateAll();
        this.userBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both children so they observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.organizationBinding.setLifecycleOwner(lifecycleOwner);
        this.userBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for id 18 (user) or 14 (organization); a value of the wrong type fails
        // its cast with ClassCastException.
        boolean variableSet = true;
        if (18 == variableId) {
            this.setUser((AdminUser) variable);
        } else if (14 == variableId) {
            this.setOrganization((AdminOrganization) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrganization(AdminOrganization Organization) {
        // Stores the value, marks bit 8 and notifies with id 14, the id that setVariable routes
        // here.
        this.organization = Organization;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        this.requestRebind();
    }
}
