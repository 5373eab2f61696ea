/*
 * Derives a call log's length from its two stored stamps.
 */
package app.admin

import java.text.SimpleDateFormat
import java.util.Locale
import lt.evtaro.datalib.models.dgs.customer.call.CallLog

/**
 * The length of the call in whole seconds, from its start and end stamps (yyyyMMddHHmmssSSS, as
 * initCall and the call's end write them); null while either is missing or unreadable.
 */
internal val CallLog.duration: Long?
    get() {
        val start = startDate ?: return null
        val end = endDate ?: return null
        val format = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US)
        // A call ending 1 min 30.5 s after its start gives 90500 ms, which integer division
        // truncates to 90; an end before the start gives a negative value.
        return try {
            (format.parse(end)!!.time - format.parse(start)!!.time) / 1000
        } catch (e: Exception) {
            null
        }
    }
