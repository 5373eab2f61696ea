/*
 * Gives a list view model live data for an event read from the database, and saves events.
 * commitEvent fills in a missing end date, saves the event, then inserts an active task of type
 * EVENT.
 */
package app.admin

import app.calls.ActivityType
import app.dgs.livedata.LiveDataSource
import app.task.ActiveTaskInfo
import app.list.LiveDataViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.event.Event
import lt.evtaro.datalib.models.dgs.event.EventForList

class EventInfoUseCase : LiveDataViewModel<EventForList>() {
    private val eventSource =
        LiveDataSource(DgsDatabase.getInstance().stockDao.eventById)

    override fun createSource(): LiveDataSource<EventForList> {
        return eventSource
    }

    companion object {
        suspend fun commitEvent(event: Event) {
            // A null or empty end date is replaced with the current time as a 17-digit string
            // running from year to milliseconds. An existing end date is kept.
            if (event.endDate.isNullOrEmpty()) event.endDate =
                SimpleDateFormat("yyyyMMddHHmmssSSS").format(Calendar.getInstance().time)
            DgsDatabase.getInstance().stockDao.saveEvent(event)
            DgsDatabase.getInstance().sessionDao.insertActiveTask(ActiveTaskInfo(ActivityType.EVENT, null))
        }
    }

}
