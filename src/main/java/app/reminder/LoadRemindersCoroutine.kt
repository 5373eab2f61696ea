package app.reminder

import lt.evtaro.datalib.database.DgsDatabase

class LoadRemindersCoroutine(private val owner: ReminderCheckAction) {

    // Deletes the selected reminder inside a database transaction
    suspend operator fun invoke() {
        // The reminder is reached through the owner's own owner, the ReminderMenuHandler.
        DgsDatabase.getInstance().noteDao.deleteReminder(owner.owner.reminder)
    }
}
