/*
 * Builds a date and time in a Calendar and hands it to the caller as a compact string.
 * Constructing it creates a ChoiceDialog whose choice is handled by DateOptionsSelector. That
 * handler, or CalendarDateSetListener after a calendar pick, calls setDate and then
 * showTimePicker. The time callback sets the hour and minute and passes the calendar, formatted as
 * yyyyMMddHHmmssSSS, to callback.
 */
package dialog;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lt.evtaro.dagosmanager.R;

public final class DateTimePicker {

    /**
     * The calendar starts as the construction time. Only date, hour and minute are ever
     * overwritten, so its seconds and milliseconds stay from construction.
     */
    public final Calendar pickedCalendar;

    public final Context context;

    public final Function1<String, Unit> callback;

    public final void setDate(int year, int month, int dayOfMonth) {
        // The field number 1 is Calendar.YEAR. month is zero based, as it is for DatePicker and
        // Calendar.MONTH.
        this.pickedCalendar.set(1, year);
        this.pickedCalendar.set(Calendar.MONTH, month);
        this.pickedCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    }

    @SuppressLint("SimpleDateFormat")
    public final void showTimePicker() {
        Calendar currentTime = Calendar.getInstance();
        TimePickerDialog timePicker = new TimePickerDialog(this.context, new TimePickerDialog.OnTimeSetListener() {
            public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                DateTimePicker.this.pickedCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                DateTimePicker.this.pickedCalendar.set(Calendar.MINUTE, minute);
                // The pattern gives 17 digits: a four-digit year, two each for month, day, hour,
                // minute and second, then three for milliseconds. The month is written one higher
                // than the zero-based value stored.
                callback.invoke((new SimpleDateFormat("yyyyMMddHHmmssSSS")).format(pickedCalendar.getTime()));
            }
        }, currentTime.get(Calendar.HOUR_OF_DAY), currentTime.get(Calendar.MINUTE), true);
        timePicker.show();
    }

    public DateTimePicker(Context context, Function1<? super String, Unit> callback) {

        this.context = context;
        this.callback = (Function1<String, Unit>) callback;
        this.pickedCalendar = Calendar.getInstance();
        new ChoiceDialog(context, R.string.title_choose, new DateOptionsSelector(this), R.string.title_today, R.string.title_tomorrow, R.string.title_choose);
    }

}
