/*
 * A dialog button handler that runs onConfirm and only then dismisses, so an exception in
 * onConfirm leaves the dialog open.
 */
package dialog;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissAndRunListener implements DialogInterface.OnClickListener {

    public final Function0 onConfirm;

    public final void onClick(DialogInterface dialog, int which) {
        this.onConfirm.invoke();
        dialog.dismiss();
    }

    public DismissAndRunListener(Function0 onConfirm) {
        this.onConfirm = onConfirm;
    }

}
