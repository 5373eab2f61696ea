/*
 * Gives the reminder list a live database query and three date chips. The chips are bundles of
 * string bounds on the stored stamps; today's and tomorrow's come from dayRange, and all comes
 * from fixed extremes.
 */
package app.admin

import androidx.core.os.bundleOf
import app.list.ListFilterBase
import app.list.ListOption
import app.util.DateUtils
import livedata.ListLiveData
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.customer.CustomerReminderForList
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * The reminders of a date range (`args_date_from` / `args_date_to`, stored timestamps
 * yyyyMMddHHmmssSSS), live from the database with their customers, earliest first. The chips
 * choose today (the default), tomorrow or every reminder.
 */
class ReminderListViewModel : ListFilterBase<CustomerReminderForList>() {

    private val reminders = ListLiveData(DgsDatabase.getInstance().getNoteDao().reminderQuery)

    private val today = ListOption.BundleOption<CustomerReminderForList>(R.string.title_today, dayRange(0))

    /**
     * Built once at construction, so today stays the day the view model was made. The all chip's
     * "0" never sorts after a stamp, since every stamp starts with a digit of at least "0".
     */
    private val chips: List<ListOption<CustomerReminderForList>> = listOf(
        today,
        ListOption.BundleOption(R.string.title_tomorrow, dayRange(1)),
        ListOption.BundleOption(R.string.title_all, bundleOf("args_date_from" to "0", "args_date_to" to "99999999999999999"))
    )

    override fun loadItems(): ListLiveData<List<CustomerReminderForList>> = reminders

    override fun getOptions(): List<ListOption<CustomerReminderForList>> = chips

    override fun getDefaultOption(): ListOption<CustomerReminderForList> = today

    companion object {
        /** From the start to the end of the day [daysAhead] days from now. */
        fun dayRange(daysAhead: Int) = Calendar.getInstance().let {
            // Moves the calendar to the target day, then formats the start and end that DateUtils
            // gives for it, down to the millisecond.
            it.add(Calendar.DAY_OF_YEAR, daysAhead)
            val format = SimpleDateFormat("yyyyMMddHHmmssSSS")
            val day: Date = it.time
            bundleOf(
                "args_date_from" to format.format(DateUtils.INSTANCE.startOfDay(day)),
                "args_date_to" to format.format(DateUtils.INSTANCE.endOfDay(day))
            )
        }
    }
}
