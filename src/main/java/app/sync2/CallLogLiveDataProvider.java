/*
 * Supplies a factory that maps a Bundle, which it ignores, to a LiveData list of call logs. Room's
 * invalidation tracker re-runs CallLogLoader whenever CustomerSync, CallContactForLog or CallLog
 * changes.
 */
package app.sync2;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import kotlin.jvm.functions.Function1;

import java.util.List;

import lt.evtaro.datalib.models.dgs.customer.call.CallLogForList;

public abstract class CallLogLiveDataProvider extends CallLogCalls {
    public final Function1<Bundle, LiveData<List<CallLogForList>>> callLogFactory;

    public CallLogLiveDataProvider() {
        // Builds a live list of call logs, newest first
        callLogFactory = bundle -> {
            // The cast works only when the concrete subclass is a CallLogDao. Any other subclass
            // makes the factory throw ClassCastException on first use.
            CallLogDao callLogDao = (CallLogDao) this;
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM CallLog ORDER BY startDate DESC", 0);
            return callLogDao.__db.getInvalidationTracker().createLiveData(new String[]{"CustomerSync", "CallContactForLog", "CallLog"}, false, new CallLogLoader(callLogDao, statement));
        };
    }
}
