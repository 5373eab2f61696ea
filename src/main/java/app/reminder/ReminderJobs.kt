/*
 * Two static launch overloads, chosen by the argument's type, start the given coroutine in the
 * owner's lifecycleScope and return its Job, so the work is cancelled once that lifecycle is
 * destroyed. The file also maps isCompleted onto the reminder's completed field and noteDao onto
 * getNoteDao.
 */
package app.reminder

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.customer.CustomerReminder

/**
 * Runs the reminder menu's database work in the list's lifecycle scope (the menu handlers are
 * Java and start these jobs through here).
 */
object ReminderJobs {

    @JvmStatic
    fun launch(owner: LifecycleOwner, toggle: ToggleReminderCoroutine): Job =
        owner.lifecycleScope.launch { toggle() }

    @JvmStatic
    fun launch(owner: LifecycleOwner, delete: LoadRemindersCoroutine): Job =
        owner.lifecycleScope.launch { delete() }
}

/** Whether the reminder is ticked off, under the name the reminder code gives it. */
var CustomerReminder.isCompleted: Boolean
    get() = completed
    set(value) {
        completed = value
    }

/** The reminders' DAO under the name the reminder code gives it. */
internal val DgsDatabase.noteDao get() = getNoteDao()
