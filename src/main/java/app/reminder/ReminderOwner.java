/*
 * One public final field, set by the constructor, points at the list fragment; nothing else is
 * stored.
 */
package app.reminder;

/**
 * The reminder list a reminder's menu belongs to: the menu handlers reach the list's activity,
 * snackbar and lifecycle through it.
 */
public final class ReminderOwner {
    public final CustomerReminderListFragment this$0;

    public ReminderOwner(CustomerReminderListFragment list) {
        this.this$0 = list;
    }
}
