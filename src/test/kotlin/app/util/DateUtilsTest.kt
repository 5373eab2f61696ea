/*
 * Checks DateUtils' 17-digit stamps, laid out as yyyyMMddHHmmssSSS. Day boundaries snap to
 * 00:00:00.000 or 23:59:59.999. The range helpers give midnight N days ago and the end of today.
 * formatDateString reads the leading digits of a stamp and gives "--:--" for input it cannot read.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar

class DateUtilsTest {
    private val utils = DateUtils.INSTANCE

    @Test
    fun formatDateSnapsToDayBoundaries() {
        // Month is zero-based: 0 is January.
        assertEquals("20240105000000000", utils.formatDate(2024, 0, 5, DayBoundary.REMOVE_TIME))
        // SET_MAX_TIME fills in 23:59:59.999, which appears as the suffix 235959999.
        assertEquals("20240105235959999", utils.formatDate(2024, 0, 5, DayBoundary.SET_MAX_TIME))
    }

    @Test
    fun formatDaysAgoAndTodayEndBoundTheRange() {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_MONTH, -7)
        // Expected value: midnight seven days ago, computed independently with Calendar.
        val weekAgo = SimpleDateFormat("yyyyMMdd").format(cal.time) + "000000000"
        assertEquals(weekAgo, utils.formatDaysAgo(7))
        val today = SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().time)
        assertEquals(today + "235959999", utils.formatTodayEnd())
    }

    @Test
    fun formatDateStringReadsDayAndFullStamps() {
        assertEquals("2024-01-05", utils.formatDateString("20240105", DateFormatType.DATE))
        // "20240105143000250" is 2024-01-05 14:30:00.250. FULL drops the seconds and milliseconds,
        // while HR_MIN_SEC keeps the seconds.
        assertEquals("2024-01-05 14:30", utils.formatDateString("20240105143000250", DateFormatType.FULL))
        assertEquals("14:30", utils.formatDateString("20240105143000250", DateFormatType.TIME))
        assertEquals("01-05", utils.formatDateString("20240105143000250", DateFormatType.MONTH_DAY))
        assertEquals("14:30:00", utils.formatDateString("20240105143000250", DateFormatType.HR_MIN_SEC))
    }

    @Test
    fun formatDateStringGivesPlaceholderForEmptyOrMalformedInput() {
        // Null, empty, too short and non-digit input all give the same placeholder, never an
        // exception.
        assertEquals("--:--", utils.formatDateString(null, DateFormatType.DATE))
        assertEquals("--:--", utils.formatDateString("", DateFormatType.DATE))
        assertEquals("--:--", utils.formatDateString("2024-01", DateFormatType.DATE))
        assertEquals("--:--", utils.formatDateString("2024AB05", DateFormatType.DATE))
    }
}
