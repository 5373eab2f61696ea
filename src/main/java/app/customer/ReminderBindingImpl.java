/*
 * Maps a CustomerReminderForList onto the shared three-text row and reports completed reminders as
 * dimmed. RowsBindingBase calls texts and isDimmed on each binding pass. It then draws a completed
 * reminder's texts at half alpha.
 */
package app.customer;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.util.DateFormatType;
import app.util.DateUtils;
import lt.evtaro.datalib.models.dgs.customer.CustomerReminderForList;
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync;

/**
 * A row of the reminder list (item_cl_customer_reminder): the customer, the date and time, the
 * note; a ticked-off reminder is dimmed.
 */
public class ReminderBindingImpl extends RowsBindingBase<CustomerReminderForList> {

    public ReminderBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    protected CharSequence[] texts(CustomerReminderForList reminder) {
        // A reminder without a customer gives a null title, which hides the title view.
        CustomerSync customer = reminder.getCustomer();
        return new CharSequence[]{
                customer == null ? null : customer.getName(),
                DateUtils.INSTANCE.formatDateString(reminder.getDate(), DateFormatType.FULL),
                reminder.getNote()
        };
    }

    @Override
    protected boolean isDimmed(CustomerReminderForList reminder) {
        // true draws the title, subtitle and detail at alpha 0.5.
        return reminder.isCompleted();
    }
}
