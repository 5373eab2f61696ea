package app.sync;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.j_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.u_2;

import base.AppContextHolder;

import c2.c_2;
import c2.e;
import c2.m_2;
import c2.p_2;
import c2.q_2;
import c2.s_2;

import d2.l_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import l2.o_2;

import lt.evtaro.datalib.sync.workers.CallLogSyncWorker;
import lt.evtaro.datalib.sync.workers.CustomerSyncWorker;
import lt.evtaro.datalib.sync.workers.EventSyncWorker;
import lt.evtaro.datalib.sync.workers.FullSyncWorker;
import lt.evtaro.datalib.sync.workers.OrderSyncWorker;
import lt.evtaro.datalib.sync.workers.ProductSyncWorker;

import m2.f_2;

import s1.n_2;

public final class SyncScheduler {

    // Work infos of the unique work named by the tag
    public static final LiveData observeWorkInfoByTag(String tag) {
        l_2 workManager = (l_2) getWorkManager();
        // The query goes through the Room DAO, so the LiveData re-emits whenever any of the listed
        // tables change.
        o_2 workSpecDao = (o_2) workManager.c.s();
        n_2 query = n_2.x("SELECT id, state, output, run_attempt_count FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)",
                1);
        query.L0(1, tag);
        LiveData workInfosLiveData = workSpecDao.a_5.e_3.b(new String[]{"WorkTag", "WorkProgress", "workspec", "workname"}, true,
                new l2.n_2(workSpecDao, query));
        j_2 mapper = l2.l_2.s;
        u_2 taskExecutor = workManager.d;
        Object lock = new Object();
        c0_2 liveData = new c0_2<>();
        liveData.m(workInfosLiveData, new f_2(taskExecutor, lock, mapper, liveData));
        return liveData;
    }

    public static final q_2 getWorkManager() {
        l_2 workManager = l_2.b(AppContextHolder.getAppContext());
        return workManager;
    }

    public static final void schedulePeriodicFullSync() {
        // Periodic full sync every 60 minutes, run only while a network connection is available.
        s_2.a_2 builder = new c2.o_2.a_2(FullSyncWorker.class, 60L, TimeUnit.MINUTES);
        c_2.a_2 constraintsBuilder = new c_2.a_2();
        constraintsBuilder.a = c2.l_2.CONNECTED;
        builder.b.j = new c_2(constraintsBuilder);
        c2.o_2 periodicRequest = (c2.o_2) builder.a();
        // KEEP leaves an existing periodic request under this name in place, so calling this on
        // every start does not reset its schedule.
        getWorkManager().a("sync_worker_tag_full", e.KEEP, periodicRequest);
    }

    public static final void enqueueOneTimeSync(String tag) {
        m_2 request;
        // Unrecognised tags leave request null and nothing is enqueued.
        switch (tag) {
            case "sync_worker_tag_customers":
                request = new m_2.a_2(CustomerSyncWorker.class).a();
                break;
            case "sync_worker_tag_products":
                request = new m_2.a_2(ProductSyncWorker.class).a();
                break;
            case "sync_worker_tag_orders":
                request = new m_2.a_2(OrderSyncWorker.class).a();
                break;
            case "sync_worker_tag_events":
                request = new m_2.a_2(EventSyncWorker.class).a();
                break;
            case "sync_worker_tag_call_log":
                request = new m_2.a_2(CallLogSyncWorker.class).a();
                break;
            default:
                request = null;
                break;
        }

        if (request != null) {
            List list = Collections.singletonList(request);
            // Enqueued as unique work named by the tag with KEEP, so a sync already pending for
            // that tag is not duplicated.
            new d2.f_2((l_2) getWorkManager(), tag, c2.f_2.KEEP, list, null).r();
        }
    }

    // Runs the syncs one after another, starting the next when the previous has finished
    public static final void runSyncChain(List tags) {
        if (tags.isEmpty()) {
            return;
        }
        // Each call handles only the head of the list and recurses on the rest once it finishes.
        Object firstTag = tags.get(0);

        enqueueOneTimeSync((String) firstTag);

        final LiveData liveData = observeWorkInfoByTag((String) firstTag);
        // Observing LiveData must happen on the main thread, hence the post to the main looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public final void run() {
                liveData.g(new j_2() {
                    @Override
                    public void Z5(Object t) {
                        List infos = (List) t;
                        // Only the first work info is read, since the tag names a single unique
                        // work.
                        p_2.a_2 state = ((p_2) infos.get(0)).b;
                        if (state.isFinished()) {
                            // The observer is removed after scheduling the rest, so one finished
                            // state triggers the next step exactly once.
                            runSyncChain(y5.m_2.d0(tags, 1));
                            liveData.k(this);
                        }

                    }
                });
            }
        });

    }
}
