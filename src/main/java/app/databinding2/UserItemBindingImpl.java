/*
 * Implements the user item binding with a two-bit mask: setUser sets bit 1 and invalidateAll sets
 * bit 2. When either bit is set, executeBindings copies the user's name and note into the two text
 * views, or null into both when there is no user.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import lt.evtaro.datalib.models.other.adminlogin.AdminUser;

import androidx.databinding.adapters.TextViewBindingAdapter;
import adapters.BindingAdapters;

public class UserItemBindingImpl extends UserItemBinding {

    public long dirtyFlags = -1L;

    public UserItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array of 3, all found by tag: root at 0, name at 1, note at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private UserItemBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]
        );

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the tags that mapBindings used to locate these views.
        this.nameText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the mask and resets it under the lock, so a setUser during the pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;

        }
        AdminUser user = this.user;
        long userFlags = dirtyFlags & 3L;
        String name = null;
        String note;

        // Example: mask 1 with a user copies its name and note; mask 0 skips both reads and both
        // writes; a null user sends null to both views.
        if (userFlags != 0L && user != null) {
            name = user.name;
            note = user.note;
        } else {
            note = null;
        }
        if (userFlags != 0L) {
            // The name goes through TextViewBindingAdapter, and the note through
            // BindingAdapters.bindText.
            TextViewBindingAdapter.setText(this.nameText, name);
            BindingAdapters.bindText(this.noteText, note);
        }

    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Overwrites the mask; bit 2 alone makes the next pass rewrite both texts.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 10 is handled, the same id that setUser notifies with.
        if (10 == variableId) {
            variableSet = true;
            this.setUser((AdminUser) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUser(AdminUser User) {
        // Stores the value, then marks bit 1 and requests a rebind, so the pass reads the new
        // user.
        this.user = User;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        this.requestRebind();
    }
}
