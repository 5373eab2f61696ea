/*
 * Backs the EventType sync source with hand-built Room statements on the EventTypeDao
 * implementation. A one-time full listing and a delete by inner ids both run through
 * CoroutinesRoom.execute, and a LiveData listing serves screens. Each hook casts itself to
 * EventTypeDao, so it works only on that implementation.
 */
package app.sync2

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import lt.evtaro.datalib.models.dgs.event.EventType

abstract class EventTypeQueries : SyncSource<EventType>() {

    // Queries run directly on the Room-generated implementation of this class.
    override val listSelector:
            suspend () -> List<EventType> =
        {
            val impl = this@EventTypeQueries as EventTypeDao
            val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM EventType", 0)
            CoroutinesRoom.execute(
                impl.__db,
                false,
                EventTypeLoader(
                    impl,
                    _stmt
                )
            )
        }


    override val deletor: suspend (List<Long>) -> Unit =
        {
            val impl = this@EventTypeQueries as EventTypeDao
            CoroutinesRoom.execute(
                impl.__db,
                true,
                EventTypeSyncDelete(
                    impl,
                    it
                )
            )
        }

    /**
     * createLiveData watches the EventType table and re-runs the query whenever that table
     * changes. The false flag runs the query outside a transaction, and only the innerId, outerId
     * and name columns are read.
     */
    val liveListSelector: ((Bundle) -> LiveData<List<EventType>>) =
        {
            val impl = this@EventTypeQueries as EventTypeDao
            val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire("SELECT innerId, outerId, name FROM EventType", 0)
            impl.__db.invalidationTracker.createLiveData(
                arrayOf("EventType"), false,
                EventTypeQuery(
                    impl,
                    _stmt
                )
            )
        }

}
