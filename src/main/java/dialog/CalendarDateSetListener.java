/*
 * Forwards a date chosen in the calendar dialog to a DateTimePicker and then moves it on to
 * choosing the time, so a date pick always leads to a time pick.
 */
package dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class CalendarDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final DateTimePicker picker;

    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The date has to be stored before showTimePicker, because the time callback formats the
        // whole of pickedCalendar.
        this.picker.setDate(year, month, dayOfMonth);
        this.picker.showTimePicker();
    }

    public CalendarDateSetListener(DateTimePicker picker) {
        this.picker = picker;
    }
}
