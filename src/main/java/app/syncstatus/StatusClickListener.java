package app.syncstatus;

import android.view.View;
import android.widget.ImageView;

import app.admin.AppFetchCoroutine;
import app.admin.ListDefaults;

import v.j_2;

import w8.f1_2;
import w8.l0_2;
import w8.s_2;
import w8.z_2;

/**
 * Starts a fetch for one sync id and hides the status icon at once, without waiting for the fetch
 * to finish.
 */
public final class StatusClickListener implements View.OnClickListener {
    public final Integer syncId;
    public final ViewHolder holder;

    @Override
    public final void onClick(View view) {
        ListDefaults defaults = ListDefaults.EMPTY;
        Integer num = this.syncId;
        // syncId is unboxed here, so a null id throws when the view is clicked.
        int id = num.intValue();
        s_2 job = t6.f_2.m(null, 1);
        z_2 dispatcher = l0_2.b;
        // Runs in its own scope built from a fresh job and a dispatcher, so the fetch is not tied
        // to any screen lifecycle.
        l5.d_2.f5(j_2.a(a6.f_2.a_2.a_3.d((f1_2) job, dispatcher)), null, null, new AppFetchCoroutine(id, null), 3, null);
        ImageView imageView = this.holder.binding.ivStatus;
        imageView.setVisibility(8);
    }

    public StatusClickListener(ViewHolder viewHolder, Integer num) {
        this.holder = viewHolder;
        this.syncId = num;
    }
}
