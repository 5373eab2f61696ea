package app.syncstatus;

import androidx.databinding.j_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.l0_2;
import androidx.lifecycle.u_2;

import base.AppContextHolder;
import app.viewmodel.BaseViewModel;
import app.work.WorkLogMessage;
import app.work.WorkStatus;

import i6.r_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import l2.o_2;

import lt.evtaro.datalib.database.DgsDatabase;

import s1.n_2;

public final class SyncStatusViewModel extends BaseViewModel {

    /**
     * Starts as true until the first status map arrives.
     */
    public final d0_2<Boolean> anySyncRunning = new d0_2<>(true);

    public final LiveData<List<WorkStatus>> reminders;

    /**
     * Each emitted map of tag to running flag also updates anySyncRunning, which is true while at
     * least one tag is running.
     */
    public final LiveData<Map<String, Boolean>> runningSyncs = l0_2.b(new SyncStatusLiveData(), new j_2() {
        @Override
        public Object p(Object o) {
            Map map = (Map) o;
            d0_2<Boolean> running = SyncStatusViewModel.this.anySyncRunning;
            // Keeps only the tags whose work is currently running
            Map activeSyncs = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if ((Boolean) entry.getValue()) {
                    activeSyncs.put(entry.getKey(), entry.getValue());
                }
            }
            running.l(!activeSyncs.isEmpty());
            // The full map is passed on, stopped tags included; only the running flag is based on
            // the filtered entries.
            return new d0_2<>(map);
        }
    });

    public final LiveData<List<WorkLogMessage>> syncLogs;

    public static final class SyncStatusLiveData extends androidx.lifecycle.c0_2<Map<String, Boolean>> {

        /**
         * Changes the current map in place and returns it, so all tags share one map; an entry's
         * insertion order follows when its first value arrived.
         */
        public static final Map merge(SyncStatusLiveData $this, boolean running, String tag) {
            Map map = (Map) $this.d();
            if (map == null) {
                map = new LinkedHashMap();
            }
            map.put(tag, running);
            return map;
        }

        /**
         * Adds one unique work name as a source; every status change replaces that tag's entry in
         * the combined map.
         */
        public final void addWorkTag(String tag) {
            // Observes the unique work with this name and maps it to a running flag
            d2.l_2 workManager = d2.l_2.b(AppContextHolder.getAppContext());
            o_2 workSpecDao = (o_2) workManager.c.s();
            // The query is keyed by unique work name, so the tag has to match the name used when
            // the work is enqueued.
            n_2 query = n_2.x("SELECT id, state, output, run_attempt_count FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)",
                    1);
            query.L0(1, tag);
            LiveData data = workSpecDao.a_5.e_3.b(new String[]{"WorkTag", "WorkProgress", "workspec", "workname"}, true,
                    new l2.n_2(workSpecDao, query));
            j_2 mapper = l2.l_2.s;
            u_2 taskExecutor = workManager.d;
            Object lock = new Object();
            androidx.lifecycle.c0_2 mediator = new androidx.lifecycle.c0_2<>();
            mediator.m(data, new m2.f_2(taskExecutor, lock, mapper, mediator));
            m(l0_2.b(mediator, b7.b_2.f), new j_2() {
                @Override
                public void Z5(Object o) {
                    Boolean running = (Boolean) o;
                    SyncStatusLiveData liveData = SyncStatusLiveData.this;
                    liveData.l(SyncStatusLiveData.merge(liveData, running, tag));
                }
            });
        }

        /**
         * Watches the five per-area sync tags and the full sync; the full sync is set up inline
         * with the same steps as addWorkTag.
         */
        public SyncStatusLiveData() {
            addWorkTag("sync_worker_tag_products");
            addWorkTag("sync_worker_tag_customers");
            addWorkTag("sync_worker_tag_orders");
            addWorkTag("sync_worker_tag_events");
            addWorkTag("sync_worker_tag_call_log");
            d2.l_2 workManager = d2.l_2.b(AppContextHolder.getAppContext());
            o_2 workSpecDao = (o_2) workManager.c.s();
            n_2 query = n_2.x("SELECT id, state, output, run_attempt_count FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)",
                    1);
            query.L0(1, "sync_worker_tag_full");
            LiveData data = workSpecDao.a_5.e_3.b(new String[]{"WorkTag", "WorkProgress", "workspec", "workname"}, true,
                    new l2.n_2(workSpecDao, query));
            j_2 mapper = l2.l_2.s;
            u_2 taskExecutor = workManager.d;
            Object lock = new Object();
            androidx.lifecycle.c0_2 mediator = new androidx.lifecycle.c0_2<>();
            mediator.m(data, new m2.f_2(taskExecutor, lock, mapper, mediator));
            m(l0_2.b(mediator, t6.f_2.f), new j_2() {
                @Override
                public void Z5(Object o) {
                    Boolean running = (Boolean) o;
                    SyncStatusLiveData liveData = SyncStatusLiveData.this;
                    liveData.l(SyncStatusLiveData.merge(liveData, running, "sync_worker_tag_full"));
                }
            });
        }
    }

    /**
     * The first use builds the shared database; it is checked again before the second read, and
     * both reads use the same instance.
     */
    public SyncStatusViewModel() {
        // Creates the shared database instance on first use
        if (DgsDatabase.instance == null) {
            synchronized (r_2.a(DgsDatabase.class)) {
                DgsDatabase.getInstance(AppContextHolder.getAppContext());
            }
        }
        DgsDatabase databaseForReminders = DgsDatabase.instance;
        this.reminders = databaseForReminders.getProductDao().observeAll();
        if (DgsDatabase.instance == null) {
            synchronized (r_2.a(DgsDatabase.class)) {
                DgsDatabase.getInstance(AppContextHolder.getAppContext());
            }
        }
        DgsDatabase databaseForLogs = DgsDatabase.instance;
        this.syncLogs = databaseForLogs.getFileDao().getWorkLogMessages();
    }
}
