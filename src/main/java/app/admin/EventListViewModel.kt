/*
 * Feeds the event list from a database query bounded by two stamp strings. loadItems wraps the
 * query so that absent bounds widen to FIRST and LAST. The chips supply ready bounds: all time for
 * the default, and whole days built by dayBounds.
 */
package app.admin

import android.os.Bundle
import androidx.core.os.bundleOf
import app.list.ListFilterBase
import app.list.ListOption
import app.livedata.DataLoader
import app.livedata.DataQuery
import java.text.SimpleDateFormat
import java.util.Calendar
import lt.evtaro.dagosmanager.R
import lt.evtaro.datalib.database.DgsDatabase
import lt.evtaro.datalib.models.dgs.event.EventForList

/**
 * The event list: events whose start lies between the `args_date_from` and `args_date_to` of the
 * screen's arguments (`yyyyMMddHHmmssSSS`), newest first, each with its customer, contact and type.
 * The chips choose today's, tomorrow's or all events; all is the default, and a missing bound
 * means "no bound".
 */
class EventListViewModel : ListFilterBase<EventForList>() {

    companion object {
        const val ARG_DATE_FROM = "args_date_from"
        const val ARG_DATE_TO = "args_date_to"
        /**
         * Seventeen digits, the stamp length, so no stamp sorts below FIRST or above LAST as a
         * string.
         */
        private const val FIRST = "00000000000000000"
        private const val LAST = "99999999999999999"

        /** The bounds of the day [offset] days from today, as the event dates are written. */
        fun dayBounds(offset: Int): Bundle {
            val format = SimpleDateFormat("yyyyMMdd")
            val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }
            val date = format.format(day.time)
            // Appending "000000000" and "235959999" to yyyyMMdd gives the first and last
            // millisecond of that day in the same 17-character form.
            return bundleOf(ARG_DATE_FROM to date + "000000000", ARG_DATE_TO to date + "235959999")
        }
    }

    private val allOption = ListOption.BundleOption<EventForList>(R.string.title_events_all, bundleOf(ARG_DATE_FROM to FIRST, ARG_DATE_TO to LAST))

    override fun loadItems(): DataLoader<List<EventForList>> {
        val query = DgsDatabase.getInstance().getStockDao().eventsByDate
        return DataQuery({ args ->
            val bounds = Bundle(args)
            // Works on a copy, so filling a missing bound never changes the caller's bundle; a
            // from without a to reads up to LAST.
            if (bounds.getString(ARG_DATE_FROM) == null) bounds.putString(ARG_DATE_FROM, FIRST)
            if (bounds.getString(ARG_DATE_TO) == null) bounds.putString(ARG_DATE_TO, LAST)
            query.invoke(bounds)
        })
    }

    /**
     * Built on each call, so today and tomorrow follow the clock rather than the moment the view
     * model was made.
     */
    override fun getOptions(): List<ListOption<EventForList>> = listOf(
        allOption,
        ListOption.BundleOption(R.string.title_today, dayBounds(0)),
        ListOption.BundleOption(R.string.title_tomorrow, dayBounds(1)),
    )

    override fun getDefaultOption(): ListOption<EventForList> = allOption
}
