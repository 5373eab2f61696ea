/*
 * Handles a menu choice for one reminder, keyed by the string resource id of the chosen item.
 * Navigate reads the customer's GPS coordinates and opens a google.navigation intent, and missing
 * data is reported in a snackbar. Check launches ToggleReminderCoroutine at once. Delete first
 * shows a confirmation dialog, and only its positive button runs ReminderCheckAction. Any other id
 * does nothing, and every path returns Unit.INSTANCE.
 */
package app.reminder;

import android.content.Intent;
import android.net.Uri;

import exceptions.ConflictResolutionException;
import app.ui.BaseActivity;
import util.ErrorMessages;

import dialog.CancelClickListener;
import dialog.DismissAndRunListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import lt.evtaro.dagosmanager.R;
import lt.evtaro.datalib.models.dgs.customer.CustomerReminderForList;
import lt.evtaro.datalib.models.dgs.customer.sync.AddressSync;
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync;
import lt.evtaro.datalib.models.dgs.customer.sync.GpsSync;

import androidx.appcompat.app.AlertDialog;

public final class ReminderMenuHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    public final ReminderOwner owner;
    public final CustomerReminderForList reminder;

    @Override
    public Unit invoke(Object obj) {
        // The argument is a Number holding the string resource id of the selected menu entry.
        int id = ((Number) obj).intValue();
        if (id == R.string.title_navigate) {
            try {
                CustomerSync customer = this.reminder.getCustomer();
                AddressSync address;
                GpsSync gps;
                Double latitudeValue;
                // A null anywhere along customer, address, gps or lat throws, so latitude is only
                // read when the whole chain exists.
                if (customer == null || (address = customer.getAddress()) == null || (gps = address.getGps()) == null
                        || (latitudeValue = gps.getLat()) == null) {
                    throw new ConflictResolutionException(R.string.msg_no_gps_info);
                }
                double latitude = latitudeValue;
                // The chain is walked again from the reminder for longitude, with the same null
                // checks and the same exception.
                CustomerSync customer2 = this.reminder.getCustomer();
                AddressSync address2;
                GpsSync gps2;
                Double longitudeValue;
                if (customer2 == null || (address2 = customer2.getAddress()) == null || (gps2 = address2.getGps()) == null
                        || (longitudeValue = gps2.getLon()) == null) {
                    throw new ConflictResolutionException(R.string.msg_no_gps_info);
                }
                double longitude = longitudeValue;
                BaseActivity activityBase = this.owner.this$0.getActivityBase();
                // For example, a latitude of 54.68 and a longitude of 25.28 give
                // "google.navigation:q=54.68,25.28", because the doubles are appended with their
                // default decimal form.
                StringBuilder sb = new StringBuilder();
                sb.append("google.navigation:q=");
                sb.append(latitude);
                sb.append(',');
                sb.append(longitude);
                activityBase.startIntentSafely(new Intent("android.intent.action.VIEW", Uri.parse(sb.toString())));
            } catch (ConflictResolutionException e) {
                // Both missing-coordinate throws end here, where the exception is turned into a
                // user message instead of escaping the click.
                this.owner.this$0.showSnackbar(ErrorMessages.INSTANCE.get(e));
            }
        } else if (id == R.string.title_check) {
            ReminderJobs.launch(this.owner.this$0, new ToggleReminderCoroutine(this));
        } else if (id == R.string.title_delete) {
            BaseActivity activity = this.owner.this$0.getActivityBase();
            // The action is created now but runs only if the positive button is pressed; cancel
            // runs nothing.
            ReminderCheckAction runnable = new ReminderCheckAction(this);
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(R.string.title_confirm);
            builder.setMessage(R.string.msg_item_delete_confirmation);
            builder.setPositiveButton(R.string.btn_confirm, new DismissAndRunListener(runnable));
            builder.setNegativeButton(R.string.btn_cancel, CancelClickListener.instance);
            builder.show();
        }
        return Unit.INSTANCE;
    }

    public ReminderMenuHandler(ReminderOwner owner, CustomerReminderForList reminder) {
        super(1);
        this.owner = owner;
        this.reminder = reminder;
    }
}
