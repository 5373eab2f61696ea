package app.sync2;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

import kotlin.jvm.functions.Function1;
import lt.evtaro.datalib.models.dgs.event.EventForList;

/**
 * Data query class for <em>events</em> data tables.
 *
 */
abstract public class EventQueries extends EventCalls {
	
	/**
	 * Query for the <em>events</em> whose start date lies between the
	 * {@code args_date_from} and {@code args_date_to} values of the {@link Bundle},
	 * newest first.
	 */
	public final
	Function1<Bundle, LiveData<List<EventForList>>> eventsByDate = 
		new Function1<Bundle, LiveData<List<EventForList>>>() {
			
			@Override
			public LiveData<List<EventForList>> invoke(Bundle bundle) {
				// Both dates are required; a missing bundle or key throws instead of running an
				// unbounded query.
				if (bundle != null) {
					String dateFrom = bundle.getString("args_date_from");
					
					if (dateFrom != null) {
						String dateTo = bundle.getString("args_date_to");
						
						if (dateTo != null) {
							EventDao queries = (EventDao) EventQueries.this;
							RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
								"SELECT * FROM Event where startDate BETWEEN ? and ? ORDER BY startDate DESC", 2);
							query.bindString(1, dateFrom);
							query.bindString(2, dateTo);
							// The LiveData re-runs the loader whenever any listed table changes,
							// so tables read by the loader must appear in this list.
							return queries.database.getInvalidationTracker().createLiveData(
								new String[]{"CustomerSync", "ContactSync", "EventType", "Event"}, false,
								new QueryEventForListCallable(queries, query));
						} else
							throw sneakyThrow(new Exception("args_date_to == null"));
					} else
						throw sneakyThrow(new Exception("args_date_from == null"));
				} else
					throw sneakyThrow(new Exception("args_date_from == null"));
			}
		};
	
	
	/**
	 * Query for the <em>event</em> whose inner id is the {@code arg_event_inner_id}
	 * value of the {@link Bundle}.
	 */
	public final
	Function1<Bundle, LiveData<EventForList>> eventById = 
			new Function1<Bundle, LiveData<EventForList>>() {

			
			@Override
			public LiveData<EventForList> invoke(Bundle bundle) {
				if (bundle != null) {
					// getLong returns 0 for a missing key, so an absent id yields an event lookup
					// for innerId 0, not an exception.
					long eventInnerId = bundle.getLong("arg_event_inner_id");
					EventDao queries = (EventDao) EventQueries.this;
					RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Event where innerId == ?", 1);
					query.bindLong(1, eventInnerId);
                    return queries.database.getInvalidationTracker().createLiveData(
							new String[]{"CustomerSync", "ContactSync", "EventType", "Event"}, false,
							new EventLoader(queries, query));
				} else
					throw sneakyThrow(new Exception("arg_event_inner_id == null"));
			}
		};

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased, so the checked exception is thrown unchanged without being wrapped;
		// the return type only lets callers write throw.
		throw (T) thrown;
	}
}
