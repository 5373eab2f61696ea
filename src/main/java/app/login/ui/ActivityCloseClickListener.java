/*
 * Dialog button handler that, whichever button or dialog triggers it, asks the held
 * LicenseActivity to close through its close method.
 */
package app.login.ui;

import android.content.DialogInterface;

import lt.evtaro.loginlib.LicenseActivity;

public final class ActivityCloseClickListener implements DialogInterface.OnClickListener {
    public final LicenseActivity activity;

    public ActivityCloseClickListener(LicenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.close();
    }
}
