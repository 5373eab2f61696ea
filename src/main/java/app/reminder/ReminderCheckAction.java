/*
 * When run, launches LoadRemindersCoroutine through ReminderJobs on the owning screen's this$0,
 * passing itself so the coroutine can reach the reminder handler.
 */
package app.reminder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class ReminderCheckAction extends Lambda implements Function0 {
    public final ReminderMenuHandler owner;

    @Override
    public Object invoke() {
        ReminderMenuHandler menuHandler = this.owner;
        ReminderJobs.launch(menuHandler.owner.this$0, new LoadRemindersCoroutine(this));
        return Unit.INSTANCE;
    }

    public ReminderCheckAction(ReminderMenuHandler owner) {
        super(0);
        this.owner = owner;
    }
}
