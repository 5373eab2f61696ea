/*
 * Room data access for EventType rows, offering batched insert and update, each applied in one
 * coroutine-run transaction that commits only if every element succeeds. Both adapters bind the
 * same code, outerId and name fields, with innerId as the key.
 */
package app.sync2;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import lt.evtaro.datalib.models.dgs.event.EventType;

public final class EventTypeDao extends EventTypeQueries {
    /**
     * Used by updateAll and insertAll, and read directly by EventTypeSyncDelete and
     * EventTypeQuery.
     */
    public final RoomDatabase database;
    /** The same database under the name the loaders use. */
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<EventType> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<EventType> updateAdapter;

    public EventTypeDao(RoomDatabase appDatabase) {
        this.database = appDatabase;
        this.__db = appDatabase;
        this.insertAdapter = new EntityInsertionAdapter<EventType>(appDatabase) {

            @Override
            public String createQuery() {
                // An innerId of 0 is stored as NULL through nullif; a row that would violate a
                // constraint is skipped rather than failing the batch.
                return "INSERT OR IGNORE INTO `EventType` (`code`,`outerId`,`name`,`innerId`) VALUES (?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EventType eventType) {
                if (eventType.getCode() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, eventType.getCode());
                }
                if (eventType.getOuterId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, eventType.getOuterId());
                }
                if (eventType.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, eventType.getName());
                }
                // Primitive long, so no null branch; 0 reaches nullif above.
                statement.bindLong(4, eventType.getInnerId());
            }
        };
        new AtomicBoolean(false);
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<EventType>(appDatabase) {

            @Override
            public String createQuery() {
                // Matches on innerId, and the fifth parameter repeats it, so the key itself is
                // never changed; a constraint violation aborts and rolls back the whole call.
                return "UPDATE OR ABORT `EventType` SET `code` = ?,`outerId` = ?,`name` = ?,`innerId` = ? WHERE `innerId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, EventType eventType) {
                if (eventType.getCode() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, eventType.getCode());
                }
                if (eventType.getOuterId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, eventType.getOuterId());
                }
                if (eventType.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, eventType.getName());
                }
                statement.bindLong(4, eventType.getInnerId());
                statement.bindLong(5, eventType.getInnerId());
            }
        };
    }

    /**
     * Applies each element through the update adapter; elements matching no row are passed over
     * silently, and the changed-row count is not returned.
     */
    @Override
    public Object updateAll(final List<? extends EventType> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {

            @Override
            public Unit call() {
                EventTypeDao.this.database.beginTransaction();
                try {
                    EventTypeDao.this.updateAdapter.handleMultiple(list);
                    // If an element throws, this line is skipped and endTransaction rolls back
                    // every earlier update in the list.
                    EventTypeDao.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    EventTypeDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns the new row ids in list order, with -1 for each row skipped by INSERT OR IGNORE.
     */
    @Override
    public Object insertAll(final List<? extends EventType> list, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {

            @Override
            public List<Long> call() {
                EventTypeDao.this.database.beginTransaction();
                try {
                    List<Long> insertAndReturnIdsList = EventTypeDao.this.insertAdapter.insertAndReturnIdsList(list);
                    EventTypeDao.this.database.setTransactionSuccessful();
                    return insertAndReturnIdsList;
                } finally {
                    // Runs even when insertion throws, closing the transaction and rolling it back
                    // because it was not marked successful.
                    EventTypeDao.this.database.endTransaction();
                }
            }
        }, continuation);
    }
}
