/*
 * Checks DateFilterDialog's default range and how a picked start date is applied. The range
 * defaults to midnight seven days ago through 23:59:59.999 today, both as 17-digit stamps.
 * FilterDateSetListener writes a picked date into the field it was made for. The positive button
 * passes fromDate and toDate to the callback.
 */
package dialog

import android.content.DialogInterface
import android.widget.DatePicker
import androidx.appcompat.app.AlertDialog
import app.ui.HostActivity
import app.ui.ScreensTestApp
import lt.evtaro.dagosmanager.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = ScreensTestApp::class)
class DateFilterDialogTest {

    @Test
    fun defaultRangeIsTheLastWeekAndAPickedStartDateIsAppliedFromMidnight() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        var applied: Pair<String, String>? = null
        // The callback receives the range as a pair of stamps when it is applied.
        val filter = DateFilterDialog(activity, { from, to -> applied = from to to }, null)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val day = SimpleDateFormat("yyyyMMdd")
        val weekAgo = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -7) }.time
        // Default start: midnight seven days ago. Default end: the last millisecond of today.
        assertEquals(day.format(weekAgo) + "000000000", filter.fromDate)
        assertEquals(day.format(Date()) + "235959999", filter.toDate)

        // Picking 3 March 2026 for "from", as the date picker hands it over (month from 0).
        val from = dialog.findViewById<lt.evtaro.presentationlib.views.PickerTextInput>(R.id.et_date_from)!!
        // The picker's month is zero-based, so 2026, 2, 3 is 3 March 2026.
        FilterDateSetListener(filter, from).onDateSet(DatePicker(activity), 2026, 2, 3)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // Only the start changed. It is snapped to midnight as "20260303000000000", and the end
        // keeps its default.
        assertEquals("20260303000000000" to filter.toDate, applied)
    }
}
