/*
 * Inserts one FileReference through the DAO's shared insert adapter inside a transaction and
 * returns the new row id.
 */
package app.sync2;

import java.util.concurrent.Callable;

import files.FileReference;

public class FileInfoInsertCallable implements Callable {
    public final FileInfoDaoImpl dao;
    public final FileReference fileInfo;
    public FileInfoInsertCallable(FileInfoDaoImpl dao, FileReference fileInfo) {
        this.dao = dao;
        this.fileInfo = fileInfo;
    }
    public Object call() {
        dao.database.beginTransaction();
        try {
            // Commit happens only if this insert returns, so an aborted insert is rolled back by
            // endTransaction.
            long _result = dao.insertAdapter.insertAndReturnId(fileInfo);
            dao.database.setTransactionSuccessful();
            return _result;
        } finally {
            dao.database.endTransaction();
        }
    }
}
