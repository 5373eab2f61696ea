/*
 * Passes one Event to the EventDao's updateAdapter inside a transaction and returns kotlin.Unit,
 * so a coroutine caller gets no value; if handle throws, setTransactionSuccessful is skipped and
 * endTransaction rolls the change back.
 */
package app.sync2;

import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.event.Event;

public class EventUpdateCallable implements Callable {

    public final EventDao database;

    public final Event event;

    public EventUpdateCallable(EventDao __db, Event event) {
        this.database = __db;
        this.event = event;
    }

    @Override
    public Object call() {
        database.database.beginTransaction();

        try {
            database.updateAdapter.handle(event);
            database.database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            database.database.endTransaction();
        }
    }
}
