/*
 * Background task that inserts one work-log message inside a transaction and returns the row id
 * reported by the insertion adapter.
 */
package app.sync2;

import java.util.concurrent.Callable;

import app.work.WorkLogMessage;

public class InsertIdCallable implements Callable<Long> {
    public final WorkLogMessageDao dao;
    public final WorkLogMessage entity;

    public InsertIdCallable(WorkLogMessageDao dao, WorkLogMessage entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Long call() {
        dao.__db.beginTransaction();
        try {
            final long returnValue = dao.__insertionAdapterOfWorkLogMessage.insertAndReturnId(entity);
            dao.__db.setTransactionSuccessful();
            // The id is returned from inside try, but finally still ends the transaction first,
            // and it commits because it was marked successful.
            return returnValue;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
