/*
 * Runs a prepared Room query and turns each result row into a DiscountAgreementCatalogSync with
 * innerId, outerId and name. The code column is not read, and code is never set here.
 */
package app.sync2;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import lt.evtaro.datalib.models.dgs.customer.sync.DiscountAgreementCatalogSync;

public class DiscountCatalogListQuery implements Callable<List<DiscountAgreementCatalogSync>> {
    public final DiscountAgreementCatalogDao dao;
    public final RoomSQLiteQuery statement;

    @Override
    public List<DiscountAgreementCatalogSync> call() {
        Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        ArrayList<DiscountAgreementCatalogSync> list;
        try {
            // These three columns must be in the result, or getColumnIndexOrThrow throws before
            // the first row.
            int innerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "innerId");
            int outerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "outerId");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            // Capacity comes from the row count. With no rows the loop never runs and an empty
            // list is returned.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                DiscountAgreementCatalogSync catalog = new DiscountAgreementCatalogSync();
                catalog.setInnerId(cursor.getLong(innerIdIndex));
                catalog.setOuterId(cursor.getString(outerIdIndex));
                catalog.setName(cursor.getString(nameIndex));
                list.add(catalog);
            }
        } finally {
            // The statement is not released with the cursor, so this instance can run call again;
            // finalize releases it.
            cursor.close();
        }
        return list;
    }

    public DiscountCatalogListQuery(DiscountAgreementCatalogDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public void finalize() {
        statement.release();
    }
}
