package app.reminder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import v.j_2;

/**
 * Confirm action for deleting a reminder; it only starts LoadRemindersCoroutine in the owner's
 * coroutine scope and returns Unit.
 */
public final class ReminderCheckAction extends Lambda implements Function0 {
    public final ReminderMenuHandler owner;

    @Override
    public Object invoke() {
        ReminderMenuHandler menuHandler = this.owner;
        l5.d_2.f5(j_2.m(menuHandler.owner.this$0), null, null, new LoadRemindersCoroutine(this, null), 3, null);
        return Unit.INSTANCE;
    }

    public ReminderCheckAction(ReminderMenuHandler $outer) {
        super(0);
        this.owner = $outer;
    }
}
