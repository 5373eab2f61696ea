/*
 * Callable that loads reminders together with their customers from a prepared Room query. It reads
 * the cursor twice: first to gather distinct customerInnerId values into a LongSparseArray, which
 * is then handed to dao.loadCustomerSyncs, and again to build a CustomerReminderForList per row
 * with its customer looked up from that array. The statement is kept for repeated calls and
 * released in finalize.
 */
package app.sync2;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.CustomerReminderForList;
import lt.evtaro.datalib.models.dgs.customer.sync.CustomerSync;

public class CustomerReminderListQuery implements Callable<List<CustomerReminderForList>> {
    public final CustomerReminderDao dao;
    public final RoomSQLiteQuery statement;

    public CustomerReminderListQuery(CustomerReminderDao customerReminderDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = customerReminderDao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public List<CustomerReminderForList> call() {
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, true, null);
        try {
            int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
            int _cursorIndexOfCustomerInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerInnerId");
            int _cursorIndexOfCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "completed");
            int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
            int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
            int _cursorIndexOfOuterId = CursorUtil.getColumnIndexOrThrow(_cursor, "outerId");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "innerId");
            // first pass collects the customer ids so the related customers can be loaded in one go
            LongSparseArray<CustomerSync> _collectionCustomer = new LongSparseArray<>(10);
            while (_cursor.moveToNext()) {
                // Reminders without a customer id add no key and later get a null customer.
                if (!_cursor.isNull(_cursorIndexOfCustomerInnerId)) {
                    _collectionCustomer.put(_cursor.getLong(_cursorIndexOfCustomerInnerId), (CustomerSync) null);
                }
            }
            // Rewinds to before the first row so the second loop starts again at row 0; without it
            // that loop would find no rows.
            _cursor.moveToPosition(-1);
            this.dao.loadCustomerSyncs(_collectionCustomer);
            // Sized from the row count, which is the same for both passes.
            List<CustomerReminderForList> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                CustomerSync customer = null;
                if (!_cursor.isNull(_cursorIndexOfCustomerInnerId)) {
                    // get returns null for an id the array holds no customer for.
                    customer = _collectionCustomer.get(_cursor.getLong(_cursorIndexOfCustomerInnerId));
                }
                CustomerReminderForList item = new CustomerReminderForList();
                item.setDate(_cursor.getString(_cursorIndexOfDate));
                // A NULL customerInnerId stays null rather than becoming 0.
                item.setCustomerInnerId(_cursor.isNull(_cursorIndexOfCustomerInnerId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfCustomerInnerId)));
                // completed is stored as an integer; non-zero reads as true.
                item.setCompleted(_cursor.getInt(_cursorIndexOfCompleted) != 0);
                item.setNote(_cursor.getString(_cursorIndexOfNote));
                item.setCode(_cursor.getString(_cursorIndexOfCode));
                item.setOuterId(_cursor.getString(_cursorIndexOfOuterId));
                item.setName(_cursor.getString(_cursorIndexOfName));
                item.setInnerId(_cursor.getLong(_cursorIndexOfInnerId));
                item.setCustomer(customer);
                _result.add(item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    // the query is reused on every LiveData refresh, so it is released only with the callable
    @Override
    public void finalize() {
        this.statement.release();
    }
}
