/*
 * Describes one main-menu entry: its id, title and icon resources, the action run on click, and a
 * bindable highlight color that starts as the normal blue.
 */
package app.main;

import androidx.databinding.BaseObservable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import lt.evtaro.dagosmanager.R;


public final class NavItem extends BaseObservable {
    public final Function0<Unit> clickAction;
    public int currentColor;
    public final int iconResId;
    public final int id;
    public final int titleResId;
    public final int normalColor = R.color.color_blue;
    public final int selectedColor = R.color.color_pastel_green;

    public NavItem(int id, int titleResId, int iconResId, Function0<Unit> clickAction) {
        this.id = id;
        this.titleResId = titleResId;
        this.iconResId = iconResId;
        this.clickAction = clickAction;
        this.currentColor = R.color.color_blue;
    }

    /**
     * Notifies binding of the change so that views bound to the color redraw.
     */
    public final void setCurrentColor(int currentColor) {
        this.currentColor = currentColor;
        notifyPropertyChanged(3);
    }

    /**
     * Equality covers id, title, icon and action but not currentColor, so an entry stays equal to
     * itself whether or not it is highlighted. Actions compare by their own equals.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NavItem) {
                NavItem navItem = (NavItem) obj;
                if (this.id == navItem.id && this.titleResId == navItem.titleResId && this.iconResId == navItem.iconResId && Intrinsics.areEqual(this.clickAction, navItem.clickAction)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the same four fields as equals with multiplier 31; for example id 1, title 2,
        // icon 3 and a null action give ((1*31+2)*31+3)*31 = 31806.
        int hash = ((((this.id * 31) + this.titleResId) * 31) + this.iconResId) * 31;
        Function0<Unit> callback = this.clickAction;
        return hash + (callback == null ? 0 : callback.hashCode());
    }

    public String toString() {
        return new StringBuilder("NavItem(id=").append(this.id).append(", titleResId=").append(this.titleResId)
                .append(", iconResId=").append(this.iconResId).append(", clickAction=").append(this.clickAction)
                .append(")").toString();
    }
}
