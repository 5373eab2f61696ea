/*
 * Updates one FileReference through the DAO's shared update adapter inside a transaction and
 * returns Unit.
 */
package app.sync2;

import java.util.concurrent.Callable;

import kotlin.Unit;

import files.FileReference;

public class FileInfoUpdateCallable implements Callable {

    public final FileInfoDaoImpl dao;
    public final FileReference fileInfo;
    public FileInfoUpdateCallable(FileInfoDaoImpl dao, FileReference fileInfo) {
        this.dao = dao;
        this.fileInfo = fileInfo;
    }
    public Object call() {
        dao.database.beginTransaction();
        try {
            // If the update throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the change back.
            dao.updateAdapter.handle(fileInfo);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
