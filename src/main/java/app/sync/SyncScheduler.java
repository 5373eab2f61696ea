/*
 * Schedules background data syncs through WorkManager, looked up from the app context on each use.
 * An hourly full sync and per-area one-time syncs are enqueued as unique work, and the unique name
 * is also the key observers query, so enqueueing and observing must use the same tag string.
 * runSyncChain enqueues the first tag, watches its state on the main thread, and recurses on the
 * remaining tags once it finishes, so the syncs run strictly in order.
 */
package app.sync;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import base.AppContextHolder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lt.evtaro.datalib.sync.workers.CallLogSyncWorker;
import lt.evtaro.datalib.sync.workers.CustomerSyncWorker;
import lt.evtaro.datalib.sync.workers.EventSyncWorker;
import lt.evtaro.datalib.sync.workers.FullSyncWorker;
import lt.evtaro.datalib.sync.workers.OrderSyncWorker;
import lt.evtaro.datalib.sync.workers.ProductSyncWorker;

public final class SyncScheduler {

    // Work infos of the unique work named by the tag
    public static final LiveData observeWorkInfoByTag(String tag) {
        // WorkManager's query re-emits whenever the work's rows change.
        return getWorkManager().getWorkInfosForUniqueWorkLiveData(tag);
    }

    public static final WorkManager getWorkManager() {
        WorkManager workManager = WorkManager.getInstance(AppContextHolder.getAppContext());
        return workManager;
    }

    public static final void schedulePeriodicFullSync() {
        // Sixty minutes is the repeat interval; the run also waits for the network constraint
        // below.
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(FullSyncWorker.class, 60L, TimeUnit.MINUTES);
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);
        builder.setConstraints(constraintsBuilder.build());
        PeriodicWorkRequest periodicRequest = builder.build();
        // KEEP leaves an already scheduled full sync as it is, so calling this again does not
        // restart its timer.
        getWorkManager().enqueueUniquePeriodicWork("sync_worker_tag_full", ExistingPeriodicWorkPolicy.KEEP, periodicRequest);
    }

    public static final void enqueueOneTimeSync(String tag) {
        OneTimeWorkRequest request;
        // Only these five tags map to workers; any other tag leaves request null and nothing is
        // enqueued, while a null tag throws here.
        switch (tag) {
            case "sync_worker_tag_customers":
                request = new OneTimeWorkRequest.Builder(CustomerSyncWorker.class).build();
                break;
            case "sync_worker_tag_products":
                request = new OneTimeWorkRequest.Builder(ProductSyncWorker.class).build();
                break;
            case "sync_worker_tag_orders":
                request = new OneTimeWorkRequest.Builder(OrderSyncWorker.class).build();
                break;
            case "sync_worker_tag_events":
                request = new OneTimeWorkRequest.Builder(EventSyncWorker.class).build();
                break;
            case "sync_worker_tag_call_log":
                request = new OneTimeWorkRequest.Builder(CallLogSyncWorker.class).build();
                break;
            default:
                request = null;
                break;
        }

        if (request != null) {
            List list = Collections.singletonList(request);
            // KEEP ignores this request while work under the same tag is still pending or running,
            // so syncs do not stack.
            getWorkManager().enqueueUniqueWork(tag, ExistingWorkPolicy.KEEP, list);
        }
    }

    // Runs the syncs one after another, starting the next when the previous has finished
    public static final void runSyncChain(List tags) {
        // An empty list ends the recursion started by the observer below.
        if (tags.isEmpty()) {
            return;
        }
        Object firstTag = tags.get(0);

        enqueueOneTimeSync((String) firstTag);

        final LiveData liveData = observeWorkInfoByTag((String) firstTag);
        // observeForever has to be called on the main thread, hence the post; having no lifecycle
        // owner, the observer stays until it is removed below.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                liveData.observeForever(new Observer() {
                    @Override
                    public void onChanged(Object t) {
                        List infos = (List) t;
                        if (infos.isEmpty()) return; // not stored yet: wait for the next change
                        WorkInfo.State state = ((WorkInfo) infos.get(0)).getState();
                        // Finished covers success, failure and cancellation, so a failed sync
                        // still moves the chain on.
                        if (state.isFinished()) {
                            // drop returns a new list without the first tag, e.g. [customers,
                            // orders] continues with [orders].
                            runSyncChain(kotlin.collections.CollectionsKt.drop(tags, 1));
                            // Removing the observer stops later emissions from starting the rest
                            // of the chain a second time.
                            liveData.removeObserver(this);
                        }

                    }
                });
            }
        });

    }
}
