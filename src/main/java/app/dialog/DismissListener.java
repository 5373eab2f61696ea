/*
 * On a dialog button click, dismisses the dialog and then calls closeDialog(false, false) on the
 * owning fragment.
 */
package app.dialog;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public final CustomerFormFragment fragment;

    public DismissListener(CustomerFormFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.closeDialog(false, false);
    }
}
