/*
 * Flips the menu handler's reminder completion flag in place, then persists the changed reminder.
 */
package app.reminder

import lt.evtaro.datalib.database.DgsDatabase

class ToggleReminderCoroutine(private val owner: ReminderMenuHandler) {

    suspend operator fun invoke() {
        owner.reminder.apply {
            isCompleted = !isCompleted
        }
        DgsDatabase.getInstance().noteDao.updateReminder(owner.reminder)
    }
}
