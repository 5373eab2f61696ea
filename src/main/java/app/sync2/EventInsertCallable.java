/*
 * Inserts one Event with the EventDao's insertAdapter inside a transaction on that DAO's database
 * and returns the id from insertAndReturnId as a boxed Long; if the insert throws, the transaction
 * is never marked successful and endTransaction rolls it back.
 */
package app.sync2;

import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.event.Event;

public class EventInsertCallable implements Callable {

    public final EventDao database;

    public final Event event;

    public EventInsertCallable(EventDao __db, Event event) {
        this.database = __db;
        this.event = event;
    }

    @Override
    public Object call() {
        database.database.beginTransaction();

        try {
            long _result = database.insertAdapter.insertAndReturnId(event);
            database.database.setTransactionSuccessful();
            return _result;
        } finally {
            database.database.endTransaction();
        }
    }
}
