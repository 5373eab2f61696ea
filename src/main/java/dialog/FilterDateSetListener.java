/*
 * Stores a date picked for one field of a DateFilterDialog and redisplays it. The input's view id
 * decides whether the start or the end of the range is being set.
 */
package dialog;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import app.util.DateFormatType;
import app.util.DateUtils;
import app.util.DayBoundary;
import lt.evtaro.dagosmanager.R;
import lt.evtaro.presentationlib.views.PickerTextInput;

public final class FilterDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final DateFilterDialog filter;

    public final PickerTextInput input;

    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Each id check compares against one of the two layout ids. An input with neither id makes
        // this return without changing anything.
        if (R.id.et_date_from == input.getId()) {
            // The start bound is formatted with REMOVE_TIME. The end bound below uses
            // SET_MAX_TIME, so the same picked day yields different stored strings depending on
            // the field.
            this.filter.fromDate = DateUtils.INSTANCE.formatDate(year, month, dayOfMonth, DayBoundary.REMOVE_TIME);
            EditText editText = this.input.getTextInputEditText();
            editText.setText(DateUtils.INSTANCE.formatDateString(this.filter.fromDate, DateFormatType.DATE));
        } else {
            if (R.id.et_date_to != this.input.getId()) {
                return;
            }

            this.filter.toDate = DateUtils.INSTANCE.formatDate(year, month, dayOfMonth, DayBoundary.SET_MAX_TIME);
            EditText editText = this.input.getTextInputEditText();
            editText.setText(DateUtils.INSTANCE.formatDateString(this.filter.toDate, DateFormatType.DATE));
        }
    }

    public FilterDateSetListener(DateFilterDialog filter, PickerTextInput input) {
        this.filter = filter;
        this.input = input;
    }
}
