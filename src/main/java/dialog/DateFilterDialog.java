/*
 * Shows a dialog for choosing a date range and reports the chosen bounds as strings. The
 * constructor builds and shows the whole dialog at once, starting the range seven days back and
 * ending at the end of today. Touching either field opens a DatePickerDialog, and its
 * FilterDateSetListener writes the picked value back into fromDate or toDate and refreshes the
 * field text. OK passes the current pair to onApply. Close cancels the dialog, which runs the
 * optional cancel callback.
 */
package dialog;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.Calendar;

import ui.binding.DateFilterBindingBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lt.evtaro.dagosmanager.R;
import lt.evtaro.presentationlib.views.PickerTextInput;
import app.util.DateFormatType;
import app.util.DateUtils;

@SuppressLint("ClickableViewAccessibility")
public final class DateFilterDialog {

    /**
     * These two hold the stored form of the range, not the text on screen. They are changed in
     * place by FilterDateSetListener and read only when OK is pressed.
     */
    public String fromDate;

    public String toDate;

    public final Context context;

    public DateFilterDialog(Context context, Function2<? super String, ? super String, Unit> onApply, Function0<Unit> onCancelCallback) {

        this.context = context;
        this.fromDate = DateUtils.INSTANCE.formatDaysAgo(7);
        this.toDate = DateUtils.INSTANCE.formatTodayEnd();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.title_date_filter);
        DateFilterBindingBase binding = DateFilterBindingBase.inflate(LayoutInflater.from(context));
        builder.setView(binding.getRoot());
        // The fields show the DATE format of the stored strings, so what is displayed and what is
        // stored can differ in format.
        binding.etDateFrom.getTextInputEditText().setText(DateUtils.INSTANCE.formatDateString(this.fromDate, DateFormatType.DATE));
        binding.etDateTo.getTextInputEditText().setText(DateUtils.INSTANCE.formatDateString(this.toDate, DateFormatType.DATE));
        binding.etDateFrom.getTextInputEditText().setOnTouchListener(new View.OnTouchListener() {
            public final boolean onTouch(View v, MotionEvent event) {
                // open the picker once the touch is released
                if (event.getAction() == 1) {
                    showDatePicker(DateFilterDialog.this, binding.etDateFrom);
                    // Returning true consumes the touch, so the edit text itself does not handle
                    // the release.
                    return true;
                }
                return false;
            }
        });
        binding.etDateTo.getTextInputEditText().setOnTouchListener(new View.OnTouchListener() {
            public final boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == 1) {
                    showDatePicker(DateFilterDialog.this, binding.etDateTo);
                    return true;
                }
                return false;
            }
        });
        builder.setPositiveButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
            public final void onClick(DialogInterface dialog, int which) {
                // The fields are read at click time, so onApply receives whatever the date pickers
                // set last.
                onApply.invoke(DateFilterDialog.this.fromDate, DateFilterDialog.this.toDate);
                dialog.dismiss();
            }
        });
        // DialogCancelListener cancels rather than dismisses, so pressing Close also reaches the
        // cancel listener below, just as back or an outside tap would.
        builder.setNegativeButton(R.string.btn_close, DialogCancelListener.instance);
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public final void onCancel(DialogInterface dialog) {
                // The cancel callback is optional, and a null value is skipped.
                if (onCancelCallback != null) {
                    onCancelCallback.invoke();
                }
            }
        });
        builder.show();
    }

    /**
     * Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, so the picker always opens on
     * today, not on the date already in the field.
     */
    public static final void showDatePicker(DateFilterDialog dateFilterDialog, PickerTextInput input) {
        Calendar cal = Calendar.getInstance();
        (new DatePickerDialog(dateFilterDialog.context, new FilterDateSetListener(dateFilterDialog, input), cal.get(1), cal.get(2), cal.get(5))).show();
    }

}
