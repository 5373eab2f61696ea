/*
 * Opens a map app at a coordinate pair through an ACTION_VIEW geo URI when the dialog button is
 * pressed.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;
import java.util.Locale;

public final class OpenMapListener implements DialogInterface.OnClickListener {

    public final String latitude;

    public final String longitude;

    public final Context context;

    public final void onClick(DialogInterface dialog, int which) {
        // The strings are inserted as they are, so latitude 1.5 and longitude 2.5 give
        // geo:1.5,2.5?q=1.5,2.5(). Locale.ENGLISH keeps the format from depending on the device
        // language.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(java.lang.String.format(Locale.ENGLISH, "geo:%s,%s?q=%s,%s()", Arrays.copyOf(new Object[]{this.latitude, this.longitude, this.latitude, this.longitude}, 4))));
        // If no installed app handles geo URIs, startActivity throws ActivityNotFoundException.
        this.context.startActivity(intent);
    }

    public OpenMapListener(String latitude, String longitude, Context context) {

        this.latitude = latitude;
        this.longitude = longitude;
        this.context = context;
    }
}
