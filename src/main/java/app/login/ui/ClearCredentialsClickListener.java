/*
 * Dialog button handler that empties the username and password fields of the held LicenseActivity
 * and then cancels the dialog that fired it.
 */
package app.login.ui;

import android.content.DialogInterface;
import android.text.Editable;

import lt.evtaro.loginlib.LicenseActivity;

public final class ClearCredentialsClickListener implements DialogInterface.OnClickListener {
    public final LicenseActivity activity;

    public ClearCredentialsClickListener(LicenseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Editable editable = activity.getEtUsername().getText();
        // A null Editable is skipped rather than cleared, and the dialog is cancelled in either
        // case.
        if (editable != null) {
            editable.clear();
        }

        Editable editable2 = activity.getEtPassword().getText();
        if (editable2 != null) {
            editable2.clear();
        }

        dialog.cancel();
    }
}
