/*
 * Handles the option chosen in the date choice list, using the string resource id of the option's
 * title as the key. Today and tomorrow set the date directly and go on to the time picker. The
 * choose option opens a calendar first, and CalendarDateSetListener then leads to the same time
 * step. Any other id does nothing.
 */
package dialog;

import android.app.DatePickerDialog;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import lt.evtaro.dagosmanager.R;

public final class DateOptionsSelector extends Lambda implements Function1 {
    public final DateTimePicker pickerHelper;

    @Override
    public Object invoke(Object o) {
        // The argument arrives as an Object and is unboxed as a resource id, so a value that is
        // not a Number throws ClassCastException.
        int selectedTitle = ((Number) o).intValue();
        if (selectedTitle == R.string.title_today) {
            Calendar cal = Calendar.getInstance();
            this.pickerHelper.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            this.pickerHelper.showTimePicker();
        } else if (selectedTitle == R.string.title_tomorrow) {
            Calendar cal = Calendar.getInstance();
            // Adding to DAY_OF_YEAR carries over into the month and year, so tomorrow after the
            // last day of December falls on January 1 of the next year.
            cal.add(Calendar.DAY_OF_YEAR, 1);
            this.pickerHelper.setDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
            this.pickerHelper.showTimePicker();
        } else if (selectedTitle == R.string.title_choose) {
            Calendar cal = Calendar.getInstance();
            new DatePickerDialog(this.pickerHelper.context, new CalendarDateSetListener(this.pickerHelper), cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
        }

        return Unit.INSTANCE;
    }

    public DateOptionsSelector(DateTimePicker pickerHelper) {
        // The 1 is the function's arity for the Kotlin Lambda base class.
        super(1);
        this.pickerHelper = pickerHelper;
    }
}
