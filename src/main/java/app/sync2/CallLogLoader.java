/*
 * Turns the rows of a prepared call-log query into a list of CallLogForList items, attaching to
 * each the contact object for its contactInnerId. call() walks the cursor twice. The first pass
 * gathers the distinct contact keys. After dao.loadContacts has been given those keys, the second
 * pass builds one item per row and looks up its contact by key. The loader keeps one bound
 * statement and releases it only when finalized, so each call() re-runs the same query.
 */
package app.sync2;

import android.annotation.SuppressLint;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.collection.LongSparseArray;

import lt.evtaro.datalib.models.dgs.customer.call.CallContactForLog;
import lt.evtaro.datalib.models.dgs.customer.call.CallLogForList;

public class CallLogLoader implements Callable<List<CallLogForList>> {

    /**
     * Supplies the database, the contact loader and the result converter that call() uses.
     */
    public final CallLogDao dao;
    /**
     * Query whose rows are mapped; call() reads it but never releases it.
     */
    public final RoomSQLiteQuery statement;

    @SuppressLint("RestrictedApi")
    public CallLogLoader(CallLogDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        // Releasing here rather than in call() keeps the statement usable for repeated calls on
        // the same loader.
        statement.release();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public List<CallLogForList> call() {
        final Cursor _cursor = DBUtil.query(dao.database, statement, true, null);
        try {
            // Each lookup throws if its column is missing from the result, before any row is read;
            // the finally block still closes the cursor.
            int _cursorIndexOfOuterId = CursorUtil.getColumnIndexOrThrow(_cursor, "outerId");
            int _cursorIndexOfCallerPhoneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "callerPhoneNo");
            int _cursorIndexOfOperatorPhoneNo = CursorUtil.getColumnIndexOrThrow(_cursor, "operatorPhoneNo");
            int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
            int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
            int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
            int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "result");
            int _cursorIndexOfCustomerInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerInnerId");
            int _cursorIndexOfContactInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactInnerId");
            int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            int _cursorIndexOfSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "synced");
            int _cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "innerId");
            // Keys are contact ids and values start as null; LongSparseArray keeps one entry per
            // key, so ten rows sharing a contact give one key.
            final LongSparseArray<CallContactForLog> _collectionContact = new LongSparseArray<>();
            while(_cursor.moveToNext()) {
                // Rows with no contact add no key, so they never reach the contact load.
                if (!_cursor.isNull(_cursorIndexOfContactInnerId)) {
                    final long _tmpKey;
                    _tmpKey = _cursor.getLong(_cursorIndexOfContactInnerId);
                    _collectionContact.put(_tmpKey, null);
                }
            }
            // Rewinds to before the first row so the second loop, which also starts with
            // moveToNext, sees every row again.
            _cursor.moveToPosition(-1);
            // The array is filled in place and the second pass reads contacts from this same
            // array, so any key that loadContacts leaves null becomes a null contact.
            dao.loadContacts(_collectionContact);
            // Presized to the row count, since exactly one item is added per row.
            final List<CallLogForList> _result = new ArrayList<CallLogForList>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CallLogForList _item;
                final CallContactForLog _tmpContact;
                // A NULL contactInnerId gives a null contact without a lookup.
                if (!_cursor.isNull(_cursorIndexOfContactInnerId)) {
                    final long _tmpKey_1;
                    _tmpKey_1 = _cursor.getLong(_cursorIndexOfContactInnerId);
                    _tmpContact = _collectionContact.get(_tmpKey_1);
                }
                else {
                    _tmpContact = null;
                }
                _item = new CallLogForList();
                final String _tmpOuterId;
                _tmpOuterId = _cursor.getString(_cursorIndexOfOuterId);
                _item.setOuterId(_tmpOuterId);
                final String _tmpCallerPhoneNo;
                _tmpCallerPhoneNo = _cursor.getString(_cursorIndexOfCallerPhoneNo);
                _item.setCallerPhoneNo(_tmpCallerPhoneNo);
                final String _tmpOperatorPhoneNo;
                _tmpOperatorPhoneNo = _cursor.getString(_cursorIndexOfOperatorPhoneNo);
                _item.setOperatorPhoneNo(_tmpOperatorPhoneNo);
                final String _tmpStartDate;
                _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
                _item.setStartDate(_tmpStartDate);
                final String _tmpEndDate;
                _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
                _item.setEndDate(_tmpEndDate);
                final Integer _tmpDirection;
                // isNull is checked first so that a NULL direction reaches the item as null rather
                // than as an int.
                if (_cursor.isNull(_cursorIndexOfDirection)) {
                    _tmpDirection = null;
                } else {
                    _tmpDirection = _cursor.getInt(_cursorIndexOfDirection);
                }
                _item.setDirection(_tmpDirection);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfResult);
                // The stored text is not set directly; dao.callResultConverter turns it into the
                // value that setResult takes.
                _item.setResult(dao.callResultConverter.convert(_tmp));
                final Long _tmpCustomerInnerId;
                if (_cursor.isNull(_cursorIndexOfCustomerInnerId)) {
                    _tmpCustomerInnerId = null;
                } else {
                    _tmpCustomerInnerId = _cursor.getLong(_cursorIndexOfCustomerInnerId);
                }
                _item.setCustomerInnerId(_tmpCustomerInnerId);
                final Long _tmpContactInnerId;
                if (_cursor.isNull(_cursorIndexOfContactInnerId)) {
                    _tmpContactInnerId = null;
                } else {
                    _tmpContactInnerId = _cursor.getLong(_cursorIndexOfContactInnerId);
                }
                _item.setContactInnerId(_tmpContactInnerId);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                _item.setNote(_tmpNote);
                final boolean _tmpSynced;
                final int _tmp_1;
                // Stored as an integer where any non-zero value means synced, e.g. 1 gives true
                // and 0 gives false.
                _tmp_1 = _cursor.getInt(_cursorIndexOfSynced);
                _tmpSynced = _tmp_1 != 0;
                _item.setSynced(_tmpSynced);
                final long _tmpInnerId;
                _tmpInnerId = _cursor.getLong(_cursorIndexOfInnerId);
                _item.setInnerId(_tmpInnerId);
                // The contact looked up at the start of this row is attached last.
                _item.setContact(_tmpContact);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on every exit, including a missing-column exception thrown before the loops.
            _cursor.close();
        }
    }
}
