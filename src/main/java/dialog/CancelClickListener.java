/*
 * A shared handler with no state, usable as a dialog button, that cancels the dialog rather than
 * dismissing it, so the dialog's cancel listener also runs.
 */
package dialog;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener instance = new CancelClickListener();

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    public CancelClickListener() {
    }

}
