/*
 * Starts an AppFetchCoroutine for the stored sync id when the status view is clicked, then hides
 * that view.
 */
package app.syncstatus;

import android.view.View;
import android.widget.ImageView;

import app.admin.AppFetchCoroutine;

public final class StatusClickListener implements View.OnClickListener {
    public final Integer syncId;
    public final AboutFragment holder;

    @Override
    public final void onClick(View view) {
        Integer num = this.syncId;
        // Unboxing throws if the listener was built with a null id.
        int id = num.intValue();
        new AppFetchCoroutine(id).launch();
        // The clicked view is the fragment's status icon (iv_status).
        ImageView imageView = (ImageView) view;
        // GONE removes the icon from layout, and it receives no further clicks until it is shown
        // again.
        imageView.setVisibility(View.GONE);
    }

    public StatusClickListener(AboutFragment viewHolder, Integer num) {
        this.holder = viewHolder;
        this.syncId = num;
    }
}
