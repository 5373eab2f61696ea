package dialog;

import android.content.DialogInterface;

/**
 * Calls f2 on the binding, then closes the dialog.
 */
public final class ApplyBindingListener implements DialogInterface.OnClickListener {

    public final androidx.databinding.j_2 binding;

    public final void onClick(DialogInterface dialog, int which) {
        this.binding.f2();
        dialog.dismiss();
    }

    public ApplyBindingListener(androidx.databinding.j_2 binding) {
        this.binding = binding;
    }
}
