/*
 * A shared handler with no state, usable as a dialog button, that cancels the dialog rather than
 * dismissing it, so the dialog's cancel listener also runs.
 */
package dialog;

import android.content.DialogInterface;

public final class CancelActionListener implements DialogInterface.OnClickListener {
    public static final CancelActionListener instance = new CancelActionListener();

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    public CancelActionListener() {
    }

}
