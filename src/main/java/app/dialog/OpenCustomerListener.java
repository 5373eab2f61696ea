/*
 * On a dialog button click, opens a CustomerNavFragment for the stored customer id in the
 * fragment's activity, then dismisses the dialog and calls closeDialog(false, false).
 */
package app.dialog;

import android.content.DialogInterface;

import app.contact.action.CustomerNavFragment;
import app.ui.BaseActivity;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class OpenCustomerListener implements DialogInterface.OnClickListener {
    public final CustomerFormFragment fragment;
    public final long customerId;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BaseActivity activity = fragment.getActivityBase2();

        CustomerNavFragment navFragment = new CustomerNavFragment();
        Pair[] pairs = new Pair[1];
        Long id = customerId;
        pairs[0] = new Pair<>("args_customer_inner_id", id);
        navFragment.setArguments(BundleKt.bundleOf(pairs));

        // Mask 6 marks the second and third arguments as defaulted, so the nulls passed for them
        // are not used.
        BaseActivity.replaceFragment$default(activity, navFragment, null, null, 6, null);
        dialog.dismiss();
        fragment.closeDialog(false, false);
    }

    public OpenCustomerListener(CustomerFormFragment fragment, long customerId) {
        this.fragment = fragment;
        this.customerId = customerId;
    }
}
