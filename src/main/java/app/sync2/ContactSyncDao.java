/*
 * Reads and writes the ContactSyncOriginal table through Room: inserting one contact, deleting one
 * by innerId, and loading every row. Each operation is wrapped in a Callable and passed to
 * CoroutinesRoom.execute, which runs it as a suspend operation and delivers the result through the
 * given Continuation. The constructor prepares the insert adapter and the shared delete statement
 * once against the given database. Both writes run inside explicit transactions. getAll acquires a
 * fresh query on each call and releases it after the rows are read.
 */
package app.sync2;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import dao.ContactOriginalDao;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.sync.ContactSyncOriginal;

public final class ContactSyncDao extends ContactOriginalDao {
    /**
     * Database that every statement here is compiled against and every transaction is opened on.
     */
    public final RoomDatabase database;

    /**
     * Prepared insert used by insert(); it binds one ContactSyncOriginal into eleven placeholders
     * in the column order of its query.
     */
    public final EntityInsertionAdapter<ContactSyncOriginal> insertionAdapter;

    /**
     * Reusable compiled DELETE; deleteByInnerId acquires it, binds the id, and must release it
     * afterwards so later calls can reuse it.
     */
    public final SharedSQLiteStatement deleteStatement;

    public ContactSyncDao(RoomDatabase database) {
        super();
        this.database = database;
        insertionAdapter = new EntityInsertionAdapter<ContactSyncOriginal>(database) {
            @Override
            public String createQuery() {
                // OR IGNORE means a row that would break a table constraint is silently skipped
                // instead of raising an error or replacing the stored row.
                return "INSERT OR IGNORE INTO `ContactSyncOriginal` (`customerOuterId`,`surname`,`position`,`main`,`telMob`,`email`,`customerInnerId`,`code`,`outerId`,`name`,`innerId`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ContactSyncOriginal entity) {
                // Each nullable field binds SQL NULL when absent rather than a default such as an
                // empty string or 0.
                if (entity.getCustomerOuterId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getCustomerOuterId());
                }
                if (entity.getSurname() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getSurname());
                }
                if (entity.getPosition() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getPosition());
                }
                if (entity.getMain() == null) {
                    statement.bindNull(4);
                } else {
                    // main is an Integer widened to long for binding; null stays SQL NULL rather
                    // than becoming 0.
                    statement.bindLong(4, entity.getMain());
                }
                if (entity.getTelMob() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTelMob());
                }
                if (entity.getEmail() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getEmail());
                }
                if (entity.getCustomerInnerId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getCustomerInnerId());
                }
                if (entity.getCode() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getCode());
                }
                if (entity.getOuterId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getOuterId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getName());
                }
                // An innerId of 0 is stored as NULL so that SQLite assigns a new id
                statement.bindLong(11, entity.getInnerId());
            }
        };
        deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Single-parameter delete; an innerId with no matching row changes nothing and
                // raises no error.
                return "DELETE from ContactSyncOriginal where innerId = ?";
            }
        };
    }

    @Override
    public Object insert(final ContactSyncOriginal entity, Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // The transaction commits only if setTransactionSuccessful is reached; an
                // exception from the insert skips that call, so endTransaction rolls back.
                database.beginTransaction();
                try {
                    long _result = insertionAdapter.insertAndReturnId(entity);
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteByInnerId(final long innerId, Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired and bound before the transaction opens; the finally
                // block returns it to the shared pool even when the delete throws.
                final SupportSQLiteStatement _stmt = deleteStatement.acquire();
                int _argIndex = 1;
                _stmt.bindLong(_argIndex, innerId);
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    // The affected-row count from executeUpdateDelete is discarded, so callers
                    // cannot tell whether a row was actually removed.
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Released after endTransaction so the shared statement is not handed to
                    // another caller while this transaction is still open.
                    deleteStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getAll(Continuation<? super List<ContactSyncOriginal>> $completion) {
        // A fresh query with zero bind arguments is acquired on each call; the Callable's finally
        // block releases it only after all rows are read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * from ContactSyncOriginal", 0);
        // The false argument marks a plain read, so no transaction is opened around the query.
        return CoroutinesRoom.execute(database, false, new Callable<List<ContactSyncOriginal>>() {
            @Override
            public List<ContactSyncOriginal> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are resolved once by name; SELECT * must return all eleven
                    // columns or getColumnIndexOrThrow throws before any row is read.
                    final int _cursorIndexOfCustomerOuterId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerOuterId");
                    final int _cursorIndexOfSurname = CursorUtil.getColumnIndexOrThrow(_cursor, "surname");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfMain = CursorUtil.getColumnIndexOrThrow(_cursor, "main");
                    final int _cursorIndexOfTelMob = CursorUtil.getColumnIndexOrThrow(_cursor, "telMob");
                    final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                    final int _cursorIndexOfCustomerInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerInnerId");
                    final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
                    final int _cursorIndexOfOuterId = CursorUtil.getColumnIndexOrThrow(_cursor, "outerId");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "innerId");
                    // Presized to the row count; an empty table yields an empty list.
                    final List<ContactSyncOriginal> _result = new ArrayList<ContactSyncOriginal>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final ContactSyncOriginal _item;
                        _item = new ContactSyncOriginal();
                        final String _tmpCustomerOuterId;
                        _tmpCustomerOuterId = _cursor.getString(_cursorIndexOfCustomerOuterId);
                        _item.setCustomerOuterId(_tmpCustomerOuterId);
                        final String _tmpSurname;
                        _tmpSurname = _cursor.getString(_cursorIndexOfSurname);
                        _item.setSurname(_tmpSurname);
                        final String _tmpPosition;
                        _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
                        _item.setPosition(_tmpPosition);
                        final Integer _tmpMain;
                        // main is a boxed Integer, so NULL is tested explicitly and kept as null
                        // instead of being read as a number.
                        if (_cursor.isNull(_cursorIndexOfMain)) {
                            _tmpMain = null;
                        } else {
                            _tmpMain = _cursor.getInt(_cursorIndexOfMain);
                        }
                        _item.setMain(_tmpMain);
                        final String _tmpTelMob;
                        _tmpTelMob = _cursor.getString(_cursorIndexOfTelMob);
                        _item.setTelMob(_tmpTelMob);
                        final String _tmpEmail;
                        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                        _item.setEmail(_tmpEmail);
                        final Long _tmpCustomerInnerId;
                        // customerInnerId is a nullable Long and is handled the same way as main.
                        if (_cursor.isNull(_cursorIndexOfCustomerInnerId)) {
                            _tmpCustomerInnerId = null;
                        } else {
                            _tmpCustomerInnerId = _cursor.getLong(_cursorIndexOfCustomerInnerId);
                        }
                        _item.setCustomerInnerId(_tmpCustomerInnerId);
                        final String _tmpCode;
                        _tmpCode = _cursor.getString(_cursorIndexOfCode);
                        _item.setCode(_tmpCode);
                        final String _tmpOuterId;
                        _tmpOuterId = _cursor.getString(_cursorIndexOfOuterId);
                        _item.setOuterId(_tmpOuterId);
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.setName(_tmpName);
                        final long _tmpInnerId;
                        // innerId is a primitive long, so it is read directly with no null check.
                        _tmpInnerId = _cursor.getLong(_cursorIndexOfInnerId);
                        _item.setInnerId(_tmpInnerId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed before the query is released, so the query outlives
                    // every read from its results.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
