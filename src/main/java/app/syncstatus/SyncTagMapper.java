/*
 * Turns a sync message string id into its worker tag and enqueues a one-time sync for it;
 * unrecognised ids enqueue nothing.
 */
package app.syncstatus;

import app.sync.SyncScheduler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import lt.evtaro.dagosmanager.R;

public final class SyncTagMapper extends Lambda implements Function1 {
    /**
     * Holds no state, so this one instance can be shared.
     */
    public static final SyncTagMapper INSTANCE = new SyncTagMapper();

    @Override
    public Object invoke(Object obj) {
        String str;
        int id = ((Number) obj).intValue();
        if (id == R.string.msg_sync_products) {
            str = "sync_worker_tag_products";
        } else if (id == R.string.msg_sync_customers) {
            str = "sync_worker_tag_customers";
        } else if (id == R.string.msg_sync_orders) {
            str = "sync_worker_tag_orders";
        } else if (id == R.string.msg_sync_events) {
            str = "sync_worker_tag_events";
        } else {
            // For example, msg_sync_call_log yields "sync_worker_tag_call_log", while any other id
            // yields null and is skipped below. No id maps to the full-sync tag here.
            str = id == R.string.msg_sync_call_log ? "sync_worker_tag_call_log" : null;
        }
        if (str != null) {
            SyncScheduler.enqueueOneTimeSync(str);
        }
        return Unit.INSTANCE;
    }

    public SyncTagMapper() {
        super(1);
    }
}
