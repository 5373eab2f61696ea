/*
 * Exposes sync progress and database lists to the sync status screen. SyncStatusLiveData observes
 * six WorkManager unique works by tag and merges their running flags into one map. runningSyncs
 * passes each merged map through switchMap, which sets anySyncRunning to whether any flag is true.
 * The map itself is then re-emitted unchanged. reminders and syncLogs come straight from DAOs of
 * the shared DgsDatabase.
 */
package app.syncstatus;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.work.WorkInfo;

import base.AppContextHolder;
import app.sync.SyncScheduler;
import app.ui.BaseViewModel;
import app.work.WorkLogMessage;
import app.work.WorkStatus;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import lt.evtaro.datalib.database.DgsDatabase;

public final class SyncStatusViewModel extends BaseViewModel {

    /**
     * Starts as true until the first merged map arrives. Because switchMap only runs while
     * runningSyncs is observed, this updates only while something observes runningSyncs.
     */
    public final MutableLiveData<Boolean> anySyncRunning = new MutableLiveData<>(true);

    public final LiveData<List<WorkStatus>> reminders;

    public final LiveData<Map<String, Boolean>> runningSyncs = Transformations.switchMap(new SyncStatusLiveData(), new Function1<Map<String, Boolean>, LiveData<Map<String, Boolean>>>() {
        @Override
        public LiveData<Map<String, Boolean>> invoke(Map<String, Boolean> o) {
            Map map = (Map) o;
            MutableLiveData<Boolean> running = SyncStatusViewModel.this.anySyncRunning;
            // Keeps only the tags whose work is currently running
            Map activeSyncs = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                if ((Boolean) entry.getValue()) {
                    activeSyncs.put(entry.getKey(), entry.getValue());
                }
            }
            // For example, {products=false, orders=true} leaves {orders=true}, which gives true,
            // while a map of only false flags gives false.
            running.setValue(!activeSyncs.isEmpty());
            // The unfiltered map is emitted, so observers see idle tags too.
            return new MutableLiveData<>(map);
        }
    });

    public final LiveData<List<WorkLogMessage>> syncLogs;

    /**
     * Holds one Boolean per tag and fills it as each tag's source first emits, so tags that have
     * not reported yet are absent from the map.
     */
    public static final class SyncStatusLiveData extends MediatorLiveData<Map<String, Boolean>> {

        /** A unique work counts as running while one of its WorkInfos is in state RUNNING. */
        public static final Function1<List<WorkInfo>, Boolean> RUNNING = new Function1<List<WorkInfo>, Boolean>() {
            @Override
            public Boolean invoke(List<WorkInfo> infos) {
                // An empty list, such as work never enqueued, counts as not running.
                for (WorkInfo info : infos) {
                    if (info.getState() == WorkInfo.State.RUNNING) return true;
                }
                return false;
            }
        };

        /**
         * Updates the current map in place when one exists, so each tag keeps a single key. The
         * LinkedHashMap keeps the order in which tags first reported.
         */
        public static final Map merge(SyncStatusLiveData $this, boolean running, String tag) {
            Map map = (Map) $this.getValue();
            if (map == null) {
                map = new LinkedHashMap();
            }
            map.put(tag, running);
            return map;
        }

        public final void addWorkTag(String tag) {
            // Observes the unique work with this name and maps it to a running flag
            // The query is keyed by unique work name, so the tag has to match the name used when
            // the work is enqueued.
            LiveData<List<WorkInfo>> data = SyncScheduler.observeWorkInfoByTag(tag);
            addSource(Transformations.map(data, RUNNING), new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean o) {
                    Boolean running = (Boolean) o;
                    SyncStatusLiveData liveData = SyncStatusLiveData.this;
                    liveData.setValue(SyncStatusLiveData.merge(liveData, running, tag));
                }
            });
        }

        /**
         * These six tags match the names the sync scheduler uses. The full-sync tag is watched
         * here even though SyncTagMapper never enqueues it.
         */
        public SyncStatusLiveData() {
            addWorkTag("sync_worker_tag_products");
            addWorkTag("sync_worker_tag_customers");
            addWorkTag("sync_worker_tag_orders");
            addWorkTag("sync_worker_tag_events");
            addWorkTag("sync_worker_tag_call_log");
            addWorkTag("sync_worker_tag_full");
        }
    }

    public SyncStatusViewModel() {
        // Creates the shared database instance on first use
        if (DgsDatabase.instance == null) {
            synchronized (DgsDatabase.class) {
                DgsDatabase.getInstance(AppContextHolder.getAppContext());
            }
        }
        DgsDatabase databaseForReminders = DgsDatabase.instance;
        // Both DAO queries return LiveData, so the lists refresh as the tables change.
        this.reminders = databaseForReminders.getProductDao().observeAll();
        if (DgsDatabase.instance == null) {
            synchronized (DgsDatabase.class) {
                DgsDatabase.getInstance(AppContextHolder.getAppContext());
            }
        }
        DgsDatabase databaseForLogs = DgsDatabase.instance;
        this.syncLogs = databaseForLogs.getFileDao().getWorkLogMessages();
    }
}
