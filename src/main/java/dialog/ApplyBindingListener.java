/*
 * Dialog button handler built around a single Function0. Because dismiss comes after invoke, an
 * exception in the callback leaves the dialog open.
 */
package dialog;

import android.content.DialogInterface;

/**
 * Runs the callback, then closes the dialog.
 */
public final class ApplyBindingListener implements DialogInterface.OnClickListener {

    public final kotlin.jvm.functions.Function0 binding;

    public final void onClick(DialogInterface dialog, int which) {
        this.binding.invoke();
        dialog.dismiss();
    }

    public ApplyBindingListener(kotlin.jvm.functions.Function0 binding) {
        this.binding = binding;
    }
}
